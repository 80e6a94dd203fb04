/*
 * Keeps AdsManager's open-ad fields in step with the ad. Showing reports true at once. Dismissal
 * and failure share finish, and a failure then reports false.
 */
package unnamed

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * The app-open ad's full-screen callback: while it shows no other open ad starts; once it is gone
 * the next one is loaded and the caller goes on (resumedCallback).
 */
class OpenAdFullScreenCallback(
    private val adsManager: AdsManager,
    private val onResult: ((Boolean) -> Unit)?,
    private val resumedCallback: (() -> Unit)?,
    private val extra: Map<String, String>?,
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        adsManager.openAdShowing = true
        onResult?.invoke(true)
    }

    override fun onAdDismissedFullScreenContent() {
        finish()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        finish()
        onResult?.invoke(false)
    }

    private fun finish() {
        // The used ad is cleared and the flag reset before loadOpenAd. resumedCallback runs last,
        // after the next load has been requested.
        adsManager.appOpenAd = null
        adsManager.openAdShowing = false
        adsManager.loadOpenAd()
        resumedCallback?.invoke()
    }
}
