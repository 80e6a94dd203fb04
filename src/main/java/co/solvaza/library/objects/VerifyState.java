/*
 * Six plain constants, VERIFY_START through VERIFY_IGNORE, with no fields or methods.
 */
package co.solvaza.library.objects;

public enum VerifyState {
    VERIFY_START,
    VERIFY_LOADING,
    VERIFY_FAIL,
    VERIFY_SUCCESS,
    VERIFY_SKIP_RETRY,
    VERIFY_IGNORE,
}
