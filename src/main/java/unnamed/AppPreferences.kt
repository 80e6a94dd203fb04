package unnamed

/**
 * The app's own settings, shared by the cast connector and the screens.
 */
class AppPreferences
