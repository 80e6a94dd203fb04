/*
 * Opens the device list from the video list's message; with no appManager the action does nothing.
 */
package unnamed

import co.solvaza.castandroid.views.videolist.VideoListActivity

/** The action of the video list's "no device" message: opens the device list. */
class Function0Handler(private val activity: VideoListActivity) : Function0<Unit> {
    override fun invoke() {
        val appManager = activity.appManager ?: return
        activity.showListCastDevices(appManager, activity.ratingManager)
    }
}
