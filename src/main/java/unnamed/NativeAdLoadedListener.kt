/*
 * Adapts the Google Mobile Ads load listener to AdsManager.NativeAdCallback and passes each loaded
 * ad on unchanged; it keeps no state of its own.
 */
package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/** Hands a loaded native ad to the caller of AdsManager.loadNativeAd. */
class NativeAdLoadedListener(private val loadAdCallback: AdsManager.NativeAdCallback) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        loadAdCallback.onNativeAdLoaded(nativeAd)
    }
}
