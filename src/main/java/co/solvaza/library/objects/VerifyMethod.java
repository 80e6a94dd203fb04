/*
 * Two plain constants, VERIFY_BY_TOKEN and VERIFY_BY_API, with nothing else declared.
 */
package co.solvaza.library.objects;

public enum VerifyMethod {
    VERIFY_BY_TOKEN,
    VERIFY_BY_API,
}
