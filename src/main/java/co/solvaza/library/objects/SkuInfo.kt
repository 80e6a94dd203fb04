package co.solvaza.library.objects

import unnamed.SkuDetailsWrapper
import unnamed.getFreeTrialPeriod

/**
 * A store product as a store screen shows it: the product with its purchases (sku) and how the
 * app's iap_item_configs presents it (iapItem, null when it has no entry).
 */
class SkuInfo(val sku: SkuDetailsWrapper, val iapItem: IAPItem?) {
    /** The configured title, or the product's own name. */
    val displayName: String
        get() = iapItem?.title ?: sku.skuDetails.title

    /** Configured as a trial, or the product has a free phase. */
    val isTrial: Boolean
        get() = iapItem?.type == "trial" || trialPeriod.isNotEmpty()

    /** The free phase's ISO-8601 period, "" for none. */
    val trialPeriod: String
        get() = sku.skuDetails.getFreeTrialPeriod()
}
