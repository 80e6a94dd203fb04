/*
 * Connects a store screen to the billing manager. start observes the product and purchase LiveData
 * for the activity's lifetime, builds SkuInfo rows, and passes the configured ones to the adapter
 * and the subclass. buy records a tracking event in pendingEvent, then launches Play's flow. Each
 * call to start adds another pair of observers.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.castandroid.objects.StoreConfigItem
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.CommonBaseActivity
import com.android.billingclient.api.Purchase

/**
 * Loads a store's products into its list. The products are the store config's items of its kind
 * (direct store or store), in that order, with the way iap_item_configs presents them. A click on
 * a product buys it; the subclass hears of the loaded products
 * (onSkuDetailsLoaded: all, then the shown ones) and of purchases.
 */
abstract class StoreManager @JvmOverloads constructor(
    val activity: CommonBaseActivity<*>,
    val billingClientManager: BillingClientManager,
    val adapter: BaseSubscriptionAdapter<*>?,
    val purchaseEnabled: Boolean,
    val isDirect: Boolean,
    val recyclerView: RecyclerView?,
    val pageName: String,
    val dsName: String,
    val autoShow: Boolean,
    val dsCondition: String,
    val extraInfo: Map<String, String>? = null,
) {
    /** An analytics event to post when the store closes (a started purchase). */
    @JvmField
    var pendingEvent: AnalyticsEvent? = null

    abstract fun onPurchasesUpdated(purchases: List<@JvmWildcard Purchase>)

    abstract fun onSkuDetailsLoaded(all: List<SkuInfo>, shown: List<SkuInfo>)

    fun start() {
        // This cast throws if the activity is not a LifecycleOwner.
        val owner = activity as LifecycleOwner
        recyclerView?.let { adapter?.attachTo(it) }
        // A tap on a product (or its selection) buys it. purchaseEnabled is false at every caller,
        // DirectStoreTwo and the store tab included, whose only way to buy is that tap.
        adapter?.itemClickListener = { sku -> buy(sku) }
        adapter?.onItemSelected = { _, sku -> buy(sku) }
        // Every emission rebuilds both lists from the current configs. For example, enabled
        // configs listing [b, a] with products a, b, c give all = [a, b, c] in product order and
        // shown = [b, a] in config order. A config id with no product is dropped, and a product in
        // no config appears only in all.
        billingClientManager.skuDetailsLiveData.observe(owner) { details ->
            val type = if (isDirect) StoreConfigItem.TYPE_DIRECT_STORE else "store"
            val ids = StoreConfigItem.parse(BillingConfig.storeConfigs.second.toString())
                .filter { it.type == type && it.enabled }
                .flatMap { it.items }
            val iapItems = IAPItem.parseList(BillingConfig.iapItemConfigs.second.toString())
            val all = details.map { wrapper ->
                SkuInfo(wrapper, iapItems.firstOrNull { it.item == wrapper.skuDetails.productId })
            }
            val shown = ids.mapNotNull { id -> all.firstOrNull { it.sku.skuDetails.productId == id } }
            adapter?.setSkuList(shown)
            // A throw from the subclass is logged rather than propagated, so later updates still
            // arrive. The adapter already holds the new list by this point.
            try {
                onSkuDetailsLoaded(all, shown)
            } catch (e: Exception) {
                logException(e)
            }
        }
        billingClientManager.purchasesLiveData.observe(owner) { purchases ->
            onPurchasesUpdated(purchases)
        }
    }

    /** Opens Play's purchase flow for sku. */
    fun buy(sku: SkuInfo) {
        // Each buy overwrites pendingEvent, so only the latest started purchase is kept. A null
        // extraInfo becomes an empty map.
        pendingEvent = PurchaseTrackingEvent(sku.displayName, dsName, extraInfo ?: emptyMap())
        billingClientManager.launchBillingFlow(activity as Activity, sku.sku, null)
    }
}
