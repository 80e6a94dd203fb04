package unnamed

import co.solvaza.library.objects.AdFormat
import co.solvaza.library.objects.AdNetwork
import co.solvaza.library.objects.AdState

// Analytics events of AdsManager and its listeners.

/** An ad failed to load. */
class AdLoadFailEvent(adNetwork: AdNetwork? = null, adFormat: AdFormat, message: String, adId: String) :
    AnalyticsEvent(
        "ad_load_fail",
        mapOf("ad_format" to adFormat.name, "message" to message, "ad_id" to adId) +
            (adNetwork?.let { mapOf("ad_network" to it.name) } ?: emptyMap())
    )

/** A step of showing an ad of adFormat (started, shown, or why not). */
class AdStateEvent(adFormat: AdFormat, state: AdState, extra: Map<String, String>? = null) :
    AnalyticsEvent("ad_state", mapOf("ad_format" to adFormat.name, "state" to state.name) + (extra ?: emptyMap()))

/** An ad shown at placement. */
class AdImpressionEvent(placement: String, extra: Map<String, String>) :
    AnalyticsEvent("ad_placement_impression", extra + mapOf("placement" to placement))

/** An ad at placement opened its overlay. */
class AdOpenEvent(placement: String, extra: Map<String, String>) :
    AnalyticsEvent("ad_placement_open", extra + mapOf("placement" to placement))

/** An ad at placement was clicked. */
class AdPlacementClickEvent(placement: String, extra: Map<String, String>) :
    AnalyticsEvent("ad_placement_click", extra + mapOf("placement" to placement))

/** Sends an ads event to analytics. */
fun logFirebaseAdsEvent(event: AnalyticsEvent) {
    EventTrackingManager.instance?.logEvent(event)
}

fun nowMillis(): Long = System.currentTimeMillis()
