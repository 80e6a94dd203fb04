/*
 * Pairs billing SkuDetails with its possibly null purchase list and labels the state of the first
 * purchase.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

@Keep
data class AugmentedSkuDetails(
    val skuDetails: SkuDetails,
    var purchases: List<Purchase>?
) {
    fun getPurchaseState(): String? {
        purchases?.getOrNull(0)?.let {
            // A non-renewing "inapp" purchase still reads Purchased, while a non-renewing purchase
            // of any other type reads Cancelled.
            return if (it.isAutoRenewing || skuDetails.type == "inapp") {
                "Purchased"
            } else {
                "Cancelled"
            }
        }
        // A null or empty purchase list gives null.
        return null
    }
}
