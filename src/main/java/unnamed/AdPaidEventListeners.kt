/*
 * Each listener object turns an ad's paid event into one ad_revenue analytics event tagged with
 * its format. The listeners differ only in the format string.
 */
package unnamed

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

// The revenue an ad earned, per ad format.

private fun logAdRevenue(format: String, value: AdValue) {
    // The value stays in micros and is sent as a string, so 1250000 micros goes out as "1250000",
    // not as 1.25.
    logFirebaseAdsEvent(
        AnalyticsEvent(
            "ad_revenue",
            mapOf(
                "ad_format" to format,
                "value_micros" to value.valueMicros.toString(),
                "currency" to value.currencyCode,
            )
        )
    )
}

/**
 * Each listener is an object, so one shared instance serves every ad of its format.
 */
object RewardedPaidEventListener : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) = logAdRevenue("REWARD", value)
}

object OpenAdPaidEventListener : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) = logAdRevenue("OPEN", value)
}

object InterstitialPaidEventListener : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) = logAdRevenue("INTER", value)
}

object BannerPaidEventListener : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) = logAdRevenue("BANNER", value)
}
