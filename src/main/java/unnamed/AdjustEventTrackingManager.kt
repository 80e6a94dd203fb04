/*
 * logEvent hands each event to LogEventSuspendLambda on a new IO coroutine and returns at once.
 * Callers reach the tracker through the nullable companion instance.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends analytics events to Adjust under the event tokens that the app and remote config give.
 * Tracking is on when the app has an Adjust app token.
 */
class AdjustEventTrackingManager(
    val context: Context,
    val appToken: String,
    val isProduction: Boolean,
    @JvmField var eventTokens: HashMap<String, String>?,
    val environment: String,
    val adjustKey: UserInfo?
) {
    /**
     * An empty appToken turns tracking off. isProduction and environment play no part in this
     * check.
     */
    fun isEnabled(): Boolean = appToken.isNotEmpty()

    @Suppress("UNCHECKED_CAST")
    fun logEvent(event: AnalyticsEvent) {
        // A fresh scope is created per call, so separate sends are not tied to one another.
        CoroutineScope(Dispatchers.IO).launch(
            block = LogEventSuspendLambda(this, event, null) as suspend CoroutineScope.() -> Unit
        )
    }

    companion object {
        @JvmStatic
        var instance: AdjustEventTrackingManager? = null
    }
}
