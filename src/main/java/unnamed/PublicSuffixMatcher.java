package unnamed;

import java.net.IDN;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PublicSuffixMatcher {

    public final Map<String, DomainType> exactRules;
    public final Map<String, DomainType> wildcardRules;

    /**
     * Builds the matcher from rule groups: each group's rules go to exactRules,
     * its exceptions to wildcardRules, all with the group's domain type.
     *
     * @param includeRules rule groups
     */
    public PublicSuffixMatcher(final Collection<FilterSpec> includeRules) {
        // A rule repeated across groups keeps the domain type of the last group.
        this.exactRules = new ConcurrentHashMap<>();
        this.wildcardRules = new ConcurrentHashMap<>();
        for (FilterSpec includeRule : includeRules) {
            DomainType domainOwner = includeRule.owner;
            for (String includedDomain : includeRule.includes) {
                this.exactRules.put(includedDomain, domainOwner);
            }
            List<String> excludedDomains = includeRule.excludes;
            // A group may have no exclusions; it then adds only its includes.
            if (excludedDomains == null) {
                continue;
            }
            for (String excludedDomain : excludedDomains) {
                this.wildcardRules.put(excludedDomain, domainOwner);
            }
        }
    }

    /**
     * Builds the matcher with all given rules mapped to one domain type.
     */
    public PublicSuffixMatcher(
            final DomainType domainType,
            final Collection<String> exceptions,
            final Collection<String> exclusions) {
        Args.notNull(domainType, "Domain type");
        Args.notNull(exceptions, "Domain suffix rules");
        final ConcurrentHashMap<String, DomainType> concurrentHashMap;
        // Every rule gets the same domain type; exclusions go to wildcardRules.
        this.exactRules = concurrentHashMap = new ConcurrentHashMap<>(exceptions.size());
        for (final String rule : exceptions) {
            concurrentHashMap.put(rule, domainType);
        }
        this.wildcardRules = new ConcurrentHashMap<>();
        if (exclusions != null) {
            for (final String exclusion : exclusions) {
                this.wildcardRules.put(exclusion, domainType);
            }
        }
    }

    /**
     * Looks up the domain type of a rule; null when the map is null or has no such rule.
     */
    public static DomainType findRule(final Map<String, DomainType> map, final String domain) {
        return map == null ? null : map.get(domain);
    }

    /**
     * True when a rule was found and its type is the required one, or no type is required.
     */
    public static boolean matches(final DomainType ownerCheck, final DomainType requiredType) {
        return ownerCheck != null && (requiredType == null || ownerCheck.equals(requiredType));
    }

    /**
     * Returns the registrable part of the given domain name, or null if there is none.
     *
     * @param domain a given domain name
     * @param type   optionally restricts the domain types
     */
    public String getRegistrableDomain(final String domain, final DomainType type) {
        if (domain == null) {
            return null;
        }
        // Names with a leading dot have no registrable part.
        if (domain.startsWith(".")) {
            return null;
        }
        String domainName = DomainUtils.normalize(domain);
        String higher = null;
        // Drops the leftmost label each round; higher holds the previous, one-label-longer name.
        // Example: for a.b.co.uk with exact rule co.uk, b.co.uk is returned.
        for (; ; ) {
            if (domainName == null) {
                break;
            }
            String topLevelDomain = IDN.toUnicode(domainName);
            // A wildcardRules hit makes the current name itself registrable and is checked before
            // exactRules.
            if (matches(findRule(this.wildcardRules, topLevelDomain), type)) {
                return domainName;
            }
            final DomainType exactRule = findRule(this.exactRules, topLevelDomain);
            if (matches(exactRule, type)) {
                // PRIVATE returns the current name; other types return the next longer one, which
                // is null when the full name matches.
                return exactRule == DomainType.PRIVATE ? domainName : higher;
            }
            final int idx = domainName.indexOf('.');
            if (idx != -1) {
                topLevelDomain = domainName.substring(idx + 1);
            } else {
                topLevelDomain = null;
            }
            if (topLevelDomain != null) {
                // A "*.parent" entry in exactRules covers any single label under parent.
                final DomainType wildcardRule = findRule(this.exactRules, "*." + IDN.toUnicode(topLevelDomain));
                if (matches(wildcardRule, type)) {
                    return wildcardRule == DomainType.PRIVATE ? domainName : higher;
                }
            }
            higher = domainName;
            domainName = topLevelDomain;
        }
        // When nothing matches, higher is the last label tried, e.g. "uk" for a.co.uk; a specific
        // type gives null instead.
        if (type == null || type == DomainType.UNKNOWN) {
            return higher;
        }
        return null;
    }

    /**
     * Checks whether given domain name is a public suffix.
     *
     * @param domain a given domain name (cannot be {@code null})
     */
    public boolean isPublicSuffix(final String domain) {
        // The leading dot is stripped first, since such names would always yield null. A public
        // suffix has no registrable part.
        return getRegistrableDomain(domain.startsWith(".") ? domain.substring(1) : domain, null) == null;
    }
}
