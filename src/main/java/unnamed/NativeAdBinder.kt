package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * View helpers of the ad and product rows.
 */
object NativeAdBinder {
    /**
     * Sets the given margins of view (null keeps that margin).
     */
    @JvmStatic
    fun applyLayout(view: View, top: Int?, start: Int?, end: Int?, bottom: Int?) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        top?.let { params.topMargin = it }
        start?.let { params.marginStart = it }
        end?.let { params.marginEnd = it }
        bottom?.let { params.bottomMargin = it }
        view.layoutParams = params
    }
}
