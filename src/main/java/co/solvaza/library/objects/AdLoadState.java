/*
 * Five plain constants, START through LOAD_FAIL_RETRY, with no fields or methods.
 */
package co.solvaza.library.objects;

public enum AdLoadState {
    START,
    LOADING,
    LOAD_FAIL,
    LOAD_SUCCESS,
    LOAD_FAIL_RETRY,
}
