/*
 * The same premium reaction for VideoListActivity: true empties secondaryLayout if the screen has
 * one, and false leaves the banner where it is.
 */
package unnamed

import co.solvaza.castandroid.R
import co.solvaza.castandroid.views.videolist.VideoListActivity

/** The video list follows the premium state: a premium user gets no banner. */
class ConnectionHandler(private val activity: VideoListActivity) : Function1<Boolean, Unit> {
    override fun invoke(isPremium: Boolean) {
        if (isPremium) {
            activity.findViewById<android.view.ViewGroup>(R.id.secondaryLayout)?.removeAllViews()
        }
    }
}
