/*
 * Three plain constants, ADMOB, MAX and UNITY, with nothing else declared.
 */
package co.solvaza.library.objects;

public enum AdNetwork {
    ADMOB,
    MAX,
    UNITY,
    ;
}
