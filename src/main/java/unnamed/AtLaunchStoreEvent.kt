package unnamed

/** Analytics event "ds_at_launch": the direct store opened at the app's launch (first: first time). */
class AtLaunchStoreEvent(first: Boolean) : AnalyticsEvent("ds_at_launch", mapOf("first" to first.toString()))
