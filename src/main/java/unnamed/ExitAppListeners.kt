/*
 * Click listeners for ExitAppFragment's two buttons; both dismiss the dialog first.
 */
package unnamed

import android.view.View
import co.solvaza.castandroid.views.dialog.ExitAppFragment

// The exit dialog's buttons.

/** Stay in the app. */
class CancelClickListener(private val fragment: ExitAppFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
    }
}

/** Leave the app: the dialog closes and its owner's exit runs. */
class ExitClickListener(private val fragment: ExitAppFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
        // A null onCloseCallback makes exit act like cancel: the dialog closes and nothing else
        // happens.
        fragment.onCloseCallback?.invoke()
    }
}
