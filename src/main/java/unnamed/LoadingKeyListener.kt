/*
 * A key filter for a dialog that catches only the back key.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment

/** The loading dialog (LoadingView, LoadingDSDialog) can't be closed with back. */
class LoadingKeyListener(private val loadingView: DialogFragment) : DialogInterface.OnKeyListener {
    /**
     * True consumes both the down and up back events, so back never cancels the dialog; other keys
     * pass through.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
