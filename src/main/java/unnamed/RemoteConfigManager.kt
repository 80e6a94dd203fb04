/*
 * Fills a list of mutable key pairs from Firebase Remote Config. loadRemoteConfig either applies
 * the held values at once, or starts fetchAndActivate and leaves the rest to
 * RemoteConfigFetchListener. Each pair's current value only chooses the typed getter and is then
 * overwritten, so the defaults must be in place before the first load.
 */
package unnamed

import co.solvaza.library.managers.DataLoadState
import co.solvaza.library.objects.MyPair
import co.solvaza.library.views.BaseApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Loads remote config into the registered key pairs: each pair's second becomes the loaded value,
 * read with the type of its built-in default. The load state goes to the application's
 * remoteConfigState; onLoaded gets RemoteConfigFetchListener's three flags.
 */
object RemoteConfigManager {

    fun loadRemoteConfig(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        configList: List<MyPair<String, Any>>,
        onLoaded: (Boolean, Boolean, Boolean) -> Unit,
        useDefaultConfig: Boolean,
        useDefaultOnFail: Boolean,
    ) {
        // LOADING is posted before any work. postValue works from any thread, but observers may
        // see only the latest of several quick posts.
        BaseApplication.instance.remoteConfigState.postValue(DataLoadState.LOADING)
        if (useDefaultConfig) {
            // Nothing is fetched here. Values come from what Remote Config already holds, such as
            // its in-app defaults or a values set activated earlier.
            applyConfigValues(configList, firebaseRemoteConfig, true)
            BaseApplication.instance.remoteConfigState.postValue(DataLoadState.LOAD_DEFAULT)
            // onLoaded runs before loadRemoteConfig returns on this path.
            onLoaded(false, false, false)
        } else {
            // The first fetch always allows the retry.
            fetchRemoteConfig(firebaseRemoteConfig, configList, onLoaded, true, useDefaultOnFail)
        }
    }

    /**
     * Fetches and activates; RemoteConfigFetchListener applies the values, or fetches once more
     * when shouldRetry is set.
     */
    fun fetchRemoteConfig(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        configList: List<MyPair<String, Any>>,
        callback: ((Boolean, Boolean, Boolean) -> Unit)?,
        shouldRetry: Boolean,
        useDefaultOnFail: Boolean,
    ) {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
            RemoteConfigFetchListener(shouldRetry, firebaseRemoteConfig, configList, callback, useDefaultOnFail)
        )
    }

    /**
     * Sets each pair's second to the active value of its key, of the type of its current value.
     * isRestCachedData tells whether the fetch activated new values.
     */
    fun applyConfigValues(
        configList: List<MyPair<String, Any>>,
        firebaseRemoteConfig: FirebaseRemoteConfig,
        isRestCachedData: Boolean,
    ) {
        logMessage("Apply config values, new values activated: $isRestCachedData")
        for (pair in configList) {
            // The type comes from the value being replaced. For example, a default of 3 (Int) is
            // read with getLong and narrowed with toInt, so a remote 5000000000 becomes 705032704.
            // Anything that is not a number or Boolean is read as a string. Each getter returns
            // the same type, so a pair keeps its type across loads.
            pair.second = when (pair.second) {
                is Boolean -> firebaseRemoteConfig.getBoolean(pair.first)
                is Int -> firebaseRemoteConfig.getLong(pair.first).toInt()
                is Long -> firebaseRemoteConfig.getLong(pair.first)
                is Float -> firebaseRemoteConfig.getDouble(pair.first).toFloat()
                is Double -> firebaseRemoteConfig.getDouble(pair.first)
                else -> firebaseRemoteConfig.getString(pair.first)
            }
        }
    }
}
