/*
 * Eleven plain constants, START through STOP_CONNECT, with no fields or methods.
 */
package co.solvaza.library.objects;

public enum BillingState {
    START,
    STOP,
    CONNECTED,
    LOADING,
    LOAD_FAIL,
    LOAD_PRODUCT_FAIL,
    LOAD_PURCHASE_FAIL,
    LOAD_PRODUCT_SUCCESS,
    LOAD_PURCHASE_SUCCESS,
    CONNECT_FAIL,
    STOP_CONNECT,
}
