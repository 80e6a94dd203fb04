/*
 * Every value sets the bar. It also hides the loading indicator and shows the action button,
 * because a value arriving means the player has reported.
 */
package unnamed

import androidx.lifecycle.Observer
import co.solvaza.castandroid.views.minicontroller.MiniControllerFragment

/** Shows the playing media's progress in the mini controller. */
class ProgressObserver(private val fragment: MiniControllerFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.progressBar.progress = value
        fragment.loadingIndicator.visibility = android.view.View.GONE
        fragment.actionButton.visibility = android.view.View.VISIBLE
    }
}
