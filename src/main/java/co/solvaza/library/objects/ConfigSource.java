/*
 * Two plain constants, REMOTE and LOCAL, with nothing else declared.
 */
package co.solvaza.library.objects;

public enum ConfigSource {
    REMOTE,
    LOCAL,
}
