/*
 * It sits between AdsManager and the caller's own callback, adding logging before each call is
 * forwarded.
 */
package unnamed

import co.solvaza.library.objects.AdFormat
import co.solvaza.library.objects.AdState

/**
 * Set as AdsManager.fullScreenCallback for the interstitial being shown: logs its impression for
 * name (and whether the time interval allowed it) and passes show and close on to the caller's
 * fullScreenCallback.
 */
class InterstitialShowCallback(
    val useInterval: Boolean,
    val adsManager: AdsManager,
    val fullScreenCallback: AdShowCallback?,
    val name: String,
    val extraImpressionInfo: Map<String, String>,
) : AdShowCallback {
    override fun onAdShown() {
        // by_interval is the text "true" or "false" from useInterval. The state event is logged
        // before the impression event.
        logFirebaseAdsEvent(AdStateEvent(AdFormat.INTER, AdState.SUCCESS, mapOf("by_interval" to useInterval.toString())))
        logFirebaseAdsEvent(AdImpressionEvent(name, extraImpressionInfo))
        fullScreenCallback?.onAdShown()
    }

    override fun onClosed() {
        fullScreenCallback?.onClosed()
    }
}
