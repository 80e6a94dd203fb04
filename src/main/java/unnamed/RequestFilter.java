/*
 * Declares a single yes-or-no test of a request against its context.
 */
package unnamed;

public interface RequestFilter {

    boolean matches(HttpRequest request, HttpContext context);

}
