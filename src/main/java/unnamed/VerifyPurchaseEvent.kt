package unnamed

import co.solvaza.library.objects.VerifyMethod

/** Analytics event "verify_purchase": how a purchase was verified and whether it passed. */
class VerifyPurchaseEvent(method: VerifyMethod, success: Boolean) :
    AnalyticsEvent("verify_purchase", mapOf("method" to method.name, "success" to success.toString()))
