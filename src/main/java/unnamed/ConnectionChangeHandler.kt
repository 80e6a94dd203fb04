/*
 * Receives a premium flag for PhotoListActivity; true clears every child of secondaryLayout, while
 * false, or a screen without that layout, changes nothing.
 */
package unnamed

import co.solvaza.castandroid.R
import co.solvaza.castandroid.views.photolist.PhotoListActivity

/** The photo list follows the premium state: a premium user gets no banner. */
class ConnectionChangeHandler(private val activity: PhotoListActivity) : Function1<Boolean, Unit> {
    override fun invoke(isPremium: Boolean) {
        if (isPremium) {
            activity.findViewById<android.view.ViewGroup>(R.id.secondaryLayout)?.removeAllViews()
        }
    }
}
