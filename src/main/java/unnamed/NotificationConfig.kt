/*
 * A plain value holder published through the static instance, which stays null until the
 * application assigns it.
 */
package unnamed

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri

/**
 * How push notifications are shown: the activity a tap opens, the small icon, the channel and the
 * sound. Set by the application at start; MyFirebaseMessagingService drops messages while unset.
 */
class NotificationConfig(
    val context: Context,
    val activityClass: Class<*>,
    val smallIcon: Int,
    val channelId: String,
    val soundUri: Uri,
) {
    companion object {
        @JvmField
        var instance: NotificationConfig? = null

        /**
         * Computed once, when the class loads: the system's default notification sound URI, which
         * can be passed as soundUri.
         */
        @JvmField
        val DEFAULT_SOUND_URI: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }
}
