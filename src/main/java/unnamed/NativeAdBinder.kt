/*
 * Two stateless helpers that take the views to change. One edits margins in place. The other fills
 * a NativeAdView from a NativeAd and registers the filled views with it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.solvaza.castandroid.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * View helpers of the ad and product rows.
 */
object NativeAdBinder {
    /**
     * Sets the given margins of view (null keeps that margin).
     */
    @JvmStatic
    fun applyLayout(view: View, top: Int?, start: Int?, end: Int?, bottom: Int?) {
        // Views whose params are null or are not margin params are left untouched. For example,
        // applyLayout(v, 16, null, null, 0) sets top to 16 px and bottom to 0 px and keeps start
        // and end.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        top?.let { params.topMargin = it }
        start?.let { params.marginStart = it }
        end?.let { params.marginEnd = it }
        bottom?.let { params.bottomMargin = it }
        // Setting the params back makes the view lay itself out again with the new margins.
        view.layoutParams = params
    }

    /**
     * Shows ad in adView: its headline, body, icon and call to action in the views of the native
     * ad layout, then hands the ad to the view.
     */
    @JvmStatic
    fun bindNativeAd(adView: NativeAdView, ad: NativeAd) {
        adView.findViewById<TextView>(R.id.ad_headline)?.let {
            it.text = ad.headline
            adView.headlineView = it
        }
        adView.findViewById<TextView>(R.id.ad_body)?.let {
            it.text = ad.body
            adView.bodyView = it
        }
        adView.findViewById<TextView>(R.id.ad_call_to_action)?.let {
            it.text = ad.callToAction
            adView.callToActionView = it
        }
        adView.findViewById<ImageView>(R.id.ad_icon)?.let { view ->
            ad.icon?.drawable?.let { view.setImageDrawable(it) }
            adView.iconView = view
        }
        // setNativeAd comes last, after every asset view is assigned, so the SDK sees the
        // registered views.
        adView.setNativeAd(ad)
    }
}
