/*
 * Wraps one RemoteMediaClient. Toggles go straight to it, and progress holds the value for
 * observers. At most one status callback is registered at a time.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Controls the media playing on a cast device: play/pause, and its progress (0..100) for the mini
 * controller.
 */
class PlaybackManager(val client: RemoteMediaClient) {
    val progress = MutableLiveData(0)

    private var callback: RemoteMediaClient.Callback? = null

    /** Listens to the player's status; null stops listening. */
    fun setCallback(callback: RemoteMediaClient.Callback?) {
        // The old callback is unregistered first, so replacing it never leaves two listeners on
        // the client.
        this.callback?.let { client.unregisterCallback(it) }
        this.callback = callback
        callback?.let { client.registerCallback(it) }
    }

    fun togglePlayback() {
        client.togglePlayback()
    }
}
