package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * One store product with the purchases that hold it; isPremium marks the product that made the
 * user premium.
 */
class SkuDetailsWrapper(val skuDetails: ProductDetails, var purchases: List<Purchase>?) {
    var isPremium = false
}
