/*
 * A LiveData observer, so onChanged runs on each new premium value; each true clears
 * secondaryLayout again, and false never brings a removed banner back.
 */
package unnamed

import androidx.lifecycle.Observer
import co.solvaza.castandroid.R
import co.solvaza.castandroid.views.musiclist.MusicListActivity

/** The music list follows the premium state: a premium user gets no banner. */
class ConnectionObserver(private val activity: MusicListActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.findViewById<android.view.ViewGroup>(R.id.secondaryLayout)?.removeAllViews()
        }
    }
}
