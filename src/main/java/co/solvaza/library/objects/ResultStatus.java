/*
 * Three plain constants, SUCCESS, EMPTY and FAIL, with nothing else declared.
 */
package co.solvaza.library.objects;

public enum ResultStatus {
    SUCCESS,
    EMPTY,
    FAIL,
}
