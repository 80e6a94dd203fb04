/*
 * Holds AdsManager's mutable ad state. There is one AdLoadState per format, each starting at
 * START, and a flag for the SDK start.
 */
package unnamed

import co.solvaza.library.objects.AdLoadState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AdsManager's load state per ad format, and whether the ad SDK has been started.
 */
class ProxyAdState {
    /**
     * An AtomicBoolean, so the started flag can be read, and tested and set in one atomic step,
     * from any thread.
     */
    val initialized = AtomicBoolean(false)
    var interstitialState = AdLoadState.START
    var rewardState = AdLoadState.START
    var openState = AdLoadState.START
    var bannerState = AdLoadState.START
    var nativeState = AdLoadState.START

    fun updateInterstitial(state: AdLoadState) {
        interstitialState = state
    }

    fun updateReward(state: AdLoadState) {
        rewardState = state
    }

    fun updateOpen(state: AdLoadState) {
        openState = state
    }

    fun updateBanner(state: AdLoadState) {
        bannerState = state
    }

    fun updateNative(state: AdLoadState) {
        nativeState = state
    }
}
