/*
 * Handles native ad callbacks for MainActivity. When an ad loads, it replaces the activity's
 * previous ad, inflates the large ad layout, binds the media, icon and headline, and shows it in
 * the activity's frameLayout. An ad that arrives while the activity is destroyed, finishing or
 * changing configuration is destroyed at once, because it would never be shown. On error, it logs
 * the exception, empties the ad container and hides the headline.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import co.solvaza.castandroid.R
import co.solvaza.castandroid.views.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily

class MainNativeAdHandler(
    private val activity: MainActivity
) : AdsManager.NativeAdCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (
            !activity.isDestroyed &&
            !activity.isFinishing &&
            !activity.isChangingConfigurations
        ) {
            // Free up resources if an ad was already loaded
            activity.nativeAd?.destroy()
            activity.nativeAd = nativeAd

            val adView =
                activity.layoutInflater.inflate(
                    R.layout.native_ad_large_layout,
                    null
                ) as NativeAdView
            adView.mediaView =
                adView.findViewById(R.id.ad_media)
            adView.iconView = adView.findViewById(R.id.ad_icon)

            // Ads without an icon hide the icon slot instead of showing an empty image.
            adView.iconView?.visibility =
                if (nativeAd.icon == null)
                    View.GONE
                else
                    View.VISIBLE

            // Media is bound only when present; the non-null check makes the !! safe from null
            // here.
            if (nativeAd.mediaContent != null) {
                adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)
            }

            // This cast requires ad_icon in the layout to be a ShapeableImageView. Its corners are
            // rounded by the native_ad_icon_corner_radius dimension.
            val iconView = adView.iconView as ShapeableImageView
            iconView.shapeAppearanceModel = iconView.shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, iconView.resources.getDimension(R.dimen.native_ad_icon_corner_radius))
                .build()
            iconView.setImageDrawable(nativeAd.icon?.drawable)

            // This call comes after the media and icon views are assigned, so the ad is bound to
            // them.
            adView.setNativeAd(nativeAd)

            activity.viewbinding.adHeadline.text =
                nativeAd.headline

            // The container is cleared first so that it holds only the newest ad view.
            activity.viewbinding.frameLayout.removeAllViews()
            activity.viewbinding.frameLayout.addView(adView)
        } else {
            // This ad is never shown, so it is destroyed here.
            nativeAd.destroy()
        }
    }

    override fun onError(ex: Exception) {
        logException(ex)
        activity.viewbinding.frameLayout.removeAllViews()
        activity.viewbinding.adHeadline.isVisible = false
    }
}
