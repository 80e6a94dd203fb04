package unnamed

import android.content.Context

/**
 * The library's preferences, kept in the app's private preferences file.
 */
class SharePreferenceHelper(val context: Context) {
    val premiumKey = "PREF_IS_PREMIUM"

    val remoteConfigFetchedKey = "PREF_REMOTE_CONFIG_FETCHED"

    val lastPurchaseKey = "PREF_LAST_PURCHASE"

    private val preferences get() = context.getPrivatePreferences()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> preferences.getBoolean(key, default) as T
        is Int -> preferences.getInt(key, default) as T
        is Long -> preferences.getLong(key, default) as T
        is Float -> preferences.getFloat(key, default) as T
        is String -> preferences.getString(key, default) as T
        // put keeps a collection as its comma-joined string and any other object as JSON.
        is Collection<*> -> (preferences.getString(key, null)
            ?.let { joined -> if (joined.isEmpty()) listOf() else joined.split(",") }
            ?.let { if (default is Set<*>) it.toSet() else it } ?: default) as T
        null -> preferences.all[key] as T
        else -> (preferences.getString(key, null)?.let { createGson().fromJson(it, default::class.java) } ?: default) as T
    }

    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Collection<*> -> editor.putString(key, value.joinToString(","))
            null -> editor.remove(key)
            else -> editor.putString(key, createGson().toJson(value))
        }
        editor.apply()
    }

    fun save(key: String, value: Any?) = put(key, value)

    fun putLong(key: String, value: Long) = put(key, value)

    fun isPremium(): Boolean = get(premiumKey, false)

    /** True the first time it is asked (the store's first opening at launch), false after. */
    fun getLaunchFlag(): Boolean {
        val first = !get("PREF_LAUNCH_FLAG", false)
        if (first) {
            put("PREF_LAUNCH_FLAG", true)
        }
        return first
    }

    /**
     * Once a remote config has been fetched, later starts need not wait on the splash for it.
     */
    fun shouldSkipWaiting(): Boolean = get(remoteConfigFetchedKey, false)
}
