/*
 * AdsManager owns all the state touched here, and this callback only reacts to it. A shown ad is
 * passed to AdsManager.fullScreenCallback. Dismissal and a failed show share finish, so a failed
 * show also stamps lastInterstitialShowTime and restarts the interval. Only a failure reaches
 * onResult, with false.
 */
package unnamed

import co.solvaza.library.objects.AdFormat
import co.solvaza.library.objects.AdState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * The loaded interstitial's full-screen callback: once it is gone (closed or failed to show) the
 * slot is freed, the show time kept for the interval rule, the next ad loaded and the show's
 * callback told.
 */
class InterstitialFullScreenCallback(
    private val adsManager: AdsManager,
    private val onResult: ((Boolean) -> Unit)?,
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        adsManager.fullScreenCallback?.onAdShown()
    }

    override fun onAdDismissedFullScreenContent() {
        finish()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        logFirebaseAdsEvent(AdStateEvent(AdFormat.INTER, AdState.FAIL))
        finish()
        // This runs after finish, so the caller already sees an empty slot and onClosed already
        // sent.
        onResult?.invoke(false)
    }

    private fun finish() {
        adsManager.interstitialAd = null
        adsManager.lastInterstitialShowTime = nowMillis()
        adsManager.fullScreenCallback?.onClosed()
        adsManager.fullScreenCallback = null
        if (adsManager.interstitialAutoLoad) {
            adsManager.loadInterstitial()
        }
    }
}
