/*
 * A one-shot Cast status callback for a photo load. On the first status update it removes itself,
 * reports the cast as successful and shows the mini controller.
 */
package unnamed

import co.solvaza.castandroid.management.PhotoSuccessfulCastEvent
import co.solvaza.castandroid.views.photolist.PhotoListViewModel
import co.solvaza.library.managers.EventManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * The first status of a photo loaded on a Chromecast: the cast counts as successful (as the DLNA
 * path of PhotoListActivity.castPhotoItem does) and the mini controller shows.
 */
class RemoteMediaCallback(private val viewModel: PhotoListViewModel) : RemoteMediaClient.Callback() {
    override fun onStatusUpdated() {
        // Unregistering first keeps later status updates away from this callback, so the events
        // post once. With no session the call is skipped, but the events still post.
        viewModel.castManager.castSession?.remoteMediaClient?.unregisterCallback(this)
        EventManager.post(PhotoSuccessfulCastEvent())
        viewModel.onCastSuccessful.invoke()
        EventManager.post(MiniControllerEvent())
    }
}
