/*
 * Lazily builds one cookie spec whose handlers depend on the level fixed at construction and
 * returns that instance on every later call, so the context argument never changes the result.
 * Every branch wraps the domain handler in the public-suffix filter with the same matcher.
 */
package unnamed;

public class CompatibilityCookieSpecProvider implements CookieSpecProvider{

    public final int compatibilityLevel;

    public final PublicSuffixMatcher publicSuffixMatcher;

    public volatile CookieSpec cookieSpec;

    public CompatibilityCookieSpecProvider(int mode, PublicSuffixMatcher matcher) {
        // Mode 0 becomes level 2, which no case matches, so it and any unlisted value such as 5
        // take the default branch.
        this.compatibilityLevel = mode == 0 ? 2 : mode;
        this.publicSuffixMatcher = matcher;
    }

    @Override
    public CookieSpec getCookieSpec(HttpContext pHttpContext) {
        // Double-checked locking: the volatile read skips the lock once a spec exists, and the
        // second check inside the lock stops two threads that both saw null from each building a
        // spec.
        if (cookieSpec == null) {
            synchronized (this) {
                if (cookieSpec == null) {
                    // Level 1 is strict, level 3 skips path validation, anything else is lax
                    switch (compatibilityLevel) {
                        case  1: {
                            cookieSpec = new StrictCookieSpec(new PathHandler(),
                                    PublicSuffixDomainFilter.decorate(new DomainHandler(), publicSuffixMatcher), new MaxAgeHandler(), new SecureHandler(), new ExpiresHandler(StrictCookieSpec.DATE_PATTERNS));
                            break;
                        }
                        case  3: {
                            cookieSpec = new LaxCookieSpec(new PathHandler() {
                                @Override
                                public void validate(Cookie cookie, CookieOrigin origin) throws MalformedCookieException {
                                }
                            }, PublicSuffixDomainFilter.decorate(new DomainHandler(), publicSuffixMatcher), new MaxAgeHandler(),
                                    new SecureHandler(), new ExpiresHandler(StrictCookieSpec.DATE_PATTERNS));
                            break;
                        }
                        // Only this branch uses the lax max-age and expires handlers.
                        default: {
                            cookieSpec = new LaxCookieSpec(new PathHandler(), PublicSuffixDomainFilter.decorate(new DomainHandler(),
                                    publicSuffixMatcher), new LaxMaxAgeHandler(),
                                    new SecureHandler(), new LaxExpiresHandler());
                            break;
                        }
                    }
                }
            }
        }
        return cookieSpec;
    }
}
