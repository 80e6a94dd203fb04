package unnamed

/** Analytics event "security_violation". */
class SecurityViolationEvent(version: String) : AnalyticsEvent("security_violation", mapOf("version" to version))
