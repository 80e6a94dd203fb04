/*
 * Reacts to a single status update, then tells the view model and posts MiniControllerEvent
 * through EventManager.
 */
package unnamed

import co.solvaza.castandroid.views.musiclist.MusicListViewModel
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * The first status of a track loaded on a Chromecast: the cast counts as successful and the mini
 * controller shows.
 */
class MusicRemoteCallback(
    private val viewModel: MusicListViewModel,
    private val client: RemoteMediaClient,
) : RemoteMediaClient.Callback() {
    override fun onStatusUpdated() {
        // Unregistering first keeps later status updates from reaching this callback, so the
        // success runs once.
        client.unregisterCallback(this)
        viewModel.castSuccessful()
        co.solvaza.library.managers.EventManager.post(MiniControllerEvent())
    }
}
