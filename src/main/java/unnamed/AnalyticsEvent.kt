package unnamed

/**
 * An analytics event: its name and parameters, as the analytics logger sends them.
 */
open class AnalyticsEvent(val eventType: String, val eventParam: Map<String, String> = emptyMap())
