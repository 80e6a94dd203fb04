/*
 * Runs once the review dialog is shown. It finds the sheet by the Material design_bottom_sheet id,
 * sets the expanded state and adds the view's state callback.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout
import co.solvaza.castandroid.views.customviews.requestreview.RequestReviewView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The review request's sheet opens fully expanded; a swipe down closes it through
 * RequestReviewView.SheetStateCallback.
 */
class RequestReviewViewShowListener(private val dialog: Dialog, private val view: RequestReviewView) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // If the dialog has no such container, nothing changes and no callback is added.
        val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(RequestReviewView.SheetStateCallback(view))
    }
}
