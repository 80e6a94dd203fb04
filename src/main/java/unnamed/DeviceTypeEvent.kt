package unnamed

/** Analytics event "device_type". */
class DeviceTypeEvent(isTablet: Boolean) : AnalyticsEvent("device_type", mapOf("device_type" to if (isTablet) "tablet" else "phone"))
