/*
 * Clears the application's forceUpdateDialog on cancel, so the stored reference no longer points
 * at the cancelled dialog.
 */
package unnamed

import android.content.DialogInterface
import co.solvaza.library.views.BaseApplication

/**
 * A cancelled update dialog is dropped, so the next one is built afresh.
 */
class UpdateDialogCancelListener(private val application: BaseApplication) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        application.forceUpdateDialog = null
    }
}
