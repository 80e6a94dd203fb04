/*
 * Pairs a Play product with its purchases and derives a period code from the product.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * One store product with the purchases that hold it; isPremium marks the product that made the
 * user premium.
 */
class SkuDetailsWrapper(val skuDetails: ProductDetails, var purchases: List<Purchase>?) {
    var isPremium = false

    /** Bought as a change of the current subscription even when it is the lifetime product. */
    @JvmField
    var forceUpgrade = false

    /**
     * The product's period code (see EnumNames): from the last paid phase's billing period, or
     * lifetime for a one-time product.
     */
    val type: Int
        get() = when {
            // A one-time ("inapp") product is 4 whatever its period. Otherwise the last character
            // of getIntroductoryPeriod decides: a string ending in 'M' gives 2, and an empty
            // string or any other letter gives 0.
            skuDetails.productType == "inapp" -> 4
            else -> when (skuDetails.getIntroductoryPeriod().lastOrNull()) {
                'W' -> 1
                'M' -> 2
                'Y' -> 3
                else -> 0
            }
        }
}
