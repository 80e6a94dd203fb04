package unnamed

/** A settings grid entry: its title, icon and background. */
class SettingsMenuItem(val title: String, val iconRes: Int, val backgroundRes: Int)
