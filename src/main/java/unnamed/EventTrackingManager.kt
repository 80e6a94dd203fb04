/*
 * Turns an AnalyticsEvent into a Bundle of string parameters and logs it under eventType, first to
 * Firebase and then to AdjustEventTrackingManager.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs analytics events to Firebase Analytics, and hands each on to Adjust.
 */
class EventTrackingManager(
    val context: Context,
    val firebaseAnalytics: FirebaseAnalytics,
    val isProduction: Boolean
) {
    var eventRate = 1f

    fun logEvent(event: AnalyticsEvent) {
        val params = Bundle()
        for ((key, value) in event.eventParam) {
            params.putString(key, value)
        }
        firebaseAnalytics.logEvent(event.eventType, params)
        // Skipped when AdjustEventTrackingManager.instance is null; by then Firebase already has
        // the event.
        AdjustEventTrackingManager.instance?.logEvent(event)
    }

    companion object {
        /**
         * Starts null; nothing here assigns it.
         */
        @JvmStatic
        var instance: EventTrackingManager? = null
    }
}
