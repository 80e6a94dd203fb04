/*
 * Each MyPair pairs a remote-config key with its default, and the default's type (String, Boolean
 * or Double) is the type a reader must cast the value to.
 */
package unnamed

import co.solvaza.library.objects.MyPair

/**
 * The library's own remote-config keys, registered by BaseApplication after the app's keys. Each
 * default is what the library does when the server has no value: no forced update, no Adjust
 * tokens, no background task, every event sent, no signature check, no extra store config.
 */
object DefaultRemoteConfig {
    @JvmField val userSegmentName = MyPair<String, Any>("user_segment_name", "segment 1")
    @JvmField val forceUpdateConfig = MyPair<String, Any>("force_update_config", "")
    @JvmField val appConfig = MyPair<String, Any>("app_config", "")
    @JvmField val adjustEventConfig = MyPair<String, Any>("adjust_event_config", "")
    /**
     * Boolean default; a remote value for this key must also be read as Boolean.
     */
    @JvmField val backgroundTaskEnabled = MyPair<String, Any>("background_task_enabled", false)
    /**
     * 1.0 is a Double, not a Float, so it must be read as Double.
     */
    @JvmField val eventRate = MyPair<String, Any>("event_rate", 1.0)
    @JvmField val billingFlag = MyPair<String, Any>("billing_flag", false)
    @JvmField val securityConfig = MyPair<String, Any>("security_config", "")
    @JvmField val storeConfig = MyPair<String, Any>("store_config", "")
}
