/*
 * Takes the premium flag as a Function1 and, when it is true, empties the album activity's ad
 * container.
 */
package unnamed

import co.solvaza.castandroid.R
import co.solvaza.castandroid.views.albumvideolist.AlbumVideoListActivity

/** The album screen follows the premium state: a premium user gets no banner. */
class ActivityCallback(private val activity: AlbumVideoListActivity) : Function1<Boolean, Any?> {
    override fun invoke(isPremium: Boolean): Any? {
        if (isPremium) {
            // Nothing happens when isPremium is false or when the layout has no secondaryLayout.
            activity.findViewById<android.view.ViewGroup>(R.id.secondaryLayout)?.removeAllViews()
        }
        return Unit
    }
}
