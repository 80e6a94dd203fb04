package unnamed

/** Analytics event "first_open". */
class FirstOpenEvent() : AnalyticsEvent("first_open", emptyMap())
