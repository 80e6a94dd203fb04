/*
 * onRateClick runs before dismiss, so the store page can be started from the activity while the
 * sheet is still up.
 */
package unnamed

import android.view.View
import co.solvaza.castandroid.views.customviews.requestreview.RequestReviewView

/** The review request's positive button: runs onRateClick and closes the sheet. */
class RequestReviewDialogPositiveClickListener(private val view: RequestReviewView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.onRateClick()
        view.dismiss()
    }
}
