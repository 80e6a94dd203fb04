/*
 * Lists six ad formats; INTER has ordinal 0 and NATIVE ordinal 5.
 */
package co.solvaza.library.objects;

/**
 * Ad formats; reordering the constants changes their ordinal() values.
 */
public enum AdFormat {
    INTER,
    BANNER,
    OPEN,
    REWARD,
    REWARD_INTERSTITIAL,
    NATIVE,
    ;
}
