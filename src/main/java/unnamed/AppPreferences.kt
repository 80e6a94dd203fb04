package unnamed

import android.content.Context
import co.solvaza.library.views.BaseApplication

/**
 * The app's own settings (whether onboarding is done, ...), kept in the "app_preferences" file.
 * Built before the application has started, so the file is opened on first use.
 */
class AppPreferences {
    val onboardingDone = "PREF_ONBOARDING_DONE"

    private val preferences by lazy {
        BaseApplication.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    fun get(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
