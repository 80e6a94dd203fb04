/*
 * A bottom sheet dialog fragment that inflates a layout chosen by the caller and wires the
 * layout's two buttons to listener classes. onCreate applies RateDialogTheme and reads "layoutId"
 * from the arguments. onCreateDialog adds a show listener, and onCreateView inflates layoutId and
 * hooks up positive_button and negative_button. SheetStateCallback closes the fragment once its
 * sheet is hidden. Callers set the three lambda fields to react to rate, later and dismiss.
 */
package co.solvaza.castandroid.views.customviews.requestreview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import co.solvaza.castandroid.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.RequestReviewDialogNegativeClickListener
import unnamed.RequestReviewDialogPositiveClickListener
import unnamed.RequestReviewViewShowListener

class RequestReviewView : BottomSheetDialogFragment() {


    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Stays 0 unless arguments exist or a caller assigns it, and onCreateView inflates it, so it
     * must name a real layout by then.
     */
    var layoutId: Int = 0
    /**
     * The callbacks start as empty lambdas, so they can be called with no null checks.
     */
    var onRateClick = { }
    var onLaterClick = { }
    var onDismissCallback = { }


    class SheetStateCallback(private val view: RequestReviewView) :
        BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Only STATE_HIDDEN acts. onDismissCallback runs before dismiss(), while the fragment is
         * still attached.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) = if (
            newState == BottomSheetBehavior.STATE_HIDDEN
        ) {
            view.onDismissCallback()
            view.dismiss()
        } else {
            //Nothing to do
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            //Nothing to do
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RateDialogTheme)
        // Bundle.getInt returns 0 when the key is missing, so a bundle without "layoutId" still
        // resets layoutId to 0.
        arguments?.getInt("layoutId")?.let {
            layoutId = it

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(RequestReviewViewShowListener(this, this@RequestReviewView))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false).apply {
            // The inflated layout must contain RelativeLayouts with both ids. Otherwise
            // findViewById gives null and setOnClickListener throws.
            findViewById<RelativeLayout>(R.id.positive_button).setOnClickListener(
                RequestReviewDialogPositiveClickListener(this@RequestReviewView)
            )
            findViewById<RelativeLayout>(R.id.negative_button).setOnClickListener(
                RequestReviewDialogNegativeClickListener(this@RequestReviewView)
            )
        }
    }
}
