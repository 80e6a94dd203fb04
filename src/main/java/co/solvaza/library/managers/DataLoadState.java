/*
 * Five plain constants, START through LOAD_DEFAULT, with no fields or methods.
 */
package co.solvaza.library.managers;

public enum DataLoadState {
    START,
    LOADING,
    LOAD_FAIL,
    LOAD_SUCCESS,
    LOAD_DEFAULT,
}
