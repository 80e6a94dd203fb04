package unnamed

/** Analytics event "purchase_start": a billing flow was opened for a product. */
class PurchaseTrackingEvent(product: String, token: String, extraInfo: Map<String, String>) :
    AnalyticsEvent("purchase_start", extraInfo + mapOf("product" to product, "token" to token))
