/*
 * onLaterClick runs before dismiss, so its effect, such as resetting a rating count, happens while
 * the sheet is still attached.
 */
package unnamed

import android.view.View
import co.solvaza.castandroid.views.customviews.requestreview.RequestReviewView

/** The review request's negative button: runs onLaterClick and closes the sheet. */
class RequestReviewDialogNegativeClickListener(private val view: RequestReviewView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.onLaterClick()
        view.dismiss()
    }
}
