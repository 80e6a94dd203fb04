package co.solvaza.castandroid.objects;

/**
 * These are the kinds of media the app distinguishes: photos, videos and music.
 */
public enum MediaKind {
    PHOTO,
    VIDEO,
    MUSIC
}
