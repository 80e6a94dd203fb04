package unnamed

/** Analytics event "splash_completed": how long the splash waited and whether an ad followed. */
class SplashCompletedEvent(waitingTime: String, isShowingAd: Boolean) : AnalyticsEvent(
    "splash_completed",
    mapOf("waiting_time" to waitingTime, "is_showing_ad" to isShowingAd.toString())
)
