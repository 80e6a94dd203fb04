/*
 * Lists the two casting protocols, CHROMECAST and DLNA, as enum constants.
 */
package co.solvaza.castandroid.objects;

public enum CastProtocol {
    CHROMECAST,
    DLNA
}
