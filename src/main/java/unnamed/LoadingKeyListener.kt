package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import co.solvaza.library.views.customs.LoadingView

/** The loading dialog can't be closed with back. */
class LoadingKeyListener(private val loadingView: LoadingView) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
