package unnamed

import androidx.annotation.Keep

/** The last purchase, as kept in preferences. */
@Keep
data class PurchaseInfo(
    val orderId: String? = null,
    val purchaseToken: String? = null,
    val products: List<String>? = null,
    val purchaseState: Int? = null,
    val purchaseTime: Long? = null,
    val period: String? = null,
)
