/*
 * Two Runnable bodies, each holding just the object it acts on and making a single call when run.
 */
package unnamed

import android.view.View
import co.solvaza.library.databinding.LoadingViewDsBinding
import co.solvaza.library.views.customs.LoadingDSDialog

// The store loading dialog's timers (LoadingDSDialog.setupView).

/** The store loading dialog's background goes once the dialog has shown a while. */
class AutoHideRunnable(private val binding: LoadingViewDsBinding) : Runnable {
    override fun run() {
        // GONE also frees the space the background took in the layout, unlike INVISIBLE.
        binding.imageBackground.visibility = View.GONE
    }
}

/** The store loading dialog closes itself when loading takes too long. */
class TimeoutRunnable(private val dialog: LoadingDSDialog) : Runnable {
    override fun run() {
        dialog.dismissLoading(true)
    }
}
