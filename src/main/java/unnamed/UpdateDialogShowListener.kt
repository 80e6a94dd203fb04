/*
 * Sets the positive button's handler once the dialog shows, because an AlertDialog's buttons exist
 * only after showing. A handler set this way replaces the default close-on-click, which is how a
 * required update stays open.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import co.solvaza.library.objects.ForceUpdateModel

/**
 * Gives the update dialog's positive button its action once the dialog shows: it opens the store
 * page (the model's url, or the app's Play page). A required update keeps the dialog open.
 */
class UpdateDialogShowListener(
    private val isRequire: Boolean,
    private val style: Int,
    private val activity: Activity,
    private val model: ForceUpdateModel?,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val button = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        button.setOnClickListener {
            // An empty url counts as none.
            val url = model?.url?.takeIf { it.isNotEmpty() }
                ?: "https://play.google.com/store/apps/details?id=${activity.packageName}"
            // If no app can open the address, the exception is logged and the dialog then stays or
            // closes as usual.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                logException(e)
            }
            if (!isRequire) {
                dialog.dismiss()
            }
        }
    }
}
