/*
 * Seven plain constants, VERIFY through CONNECT, with no fields or methods.
 */
package co.solvaza.library.objects;

public enum CheckType {
    VERIFY,
    VERIFY_FAIL,
    PRODUCT,
    PURCHASE,
    TRIAL,
    ALARM,
    CONNECT,
}
