package unnamed

import android.app.Activity
import android.content.Intent
import co.solvaza.castandroid.views.expandedcontrols.ExpandedControlsActivity
import co.solvaza.castandroid.views.videolist.VideoListViewModel
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * The first status of a video loaded on a Chromecast: the expanded controls open and the cast
 * counts as successful (as CastSessionCallback does for YouTube).
 */
class CastRemoteCallback(
    private val activity: Activity,
    private val client: RemoteMediaClient,
    private val viewModel: VideoListViewModel,
) : RemoteMediaClient.Callback() {
    override fun onStatusUpdated() {
        activity.startActivity(Intent(activity, ExpandedControlsActivity::class.java))
        client.unregisterCallback(this)
        viewModel.castVideoSuccessful.invoke()
        co.solvaza.library.managers.EventManager.post(MiniControllerEvent())
    }
}
