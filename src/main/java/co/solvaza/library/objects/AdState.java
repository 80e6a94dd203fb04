/*
 * Nine plain constants, START through FAIL_BY_THRESHOLD_NOW, with no fields or methods.
 */
package co.solvaza.library.objects;

public enum AdState {
    START,
    LOADING,
    SUCCESS,
    FAIL,
    FAIL_BY_LOAD,
    FAIL_BY_INIT,
    FAIL_BY_ID,
    FAIL_BY_IS_SHOW,
    FAIL_BY_THRESHOLD_NOW,
}
