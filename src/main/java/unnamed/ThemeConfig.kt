package unnamed

/** The app's theme (a style resource id) that the library's screens use. */
class ThemeConfig(val themeResId: Int)
