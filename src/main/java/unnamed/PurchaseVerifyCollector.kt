/*
 * Handles each verification result for a purchase. On a failed result it reports the failure, then
 * either downgrades it to VERIFY_SKIP_RETRY or posts the error and stops. Otherwise it publishes
 * the result to manager.errorLiveData. For every SKU of every purchase it posts a filtered in-app
 * purchase event and a tracking event, priced from manager.selectedSku, and records a custom log
 * key. It ends by handing the list to manager.processAddPurchases with false.
 */
package unnamed

import android.util.Log
import co.solvaza.library.R
import co.solvaza.library.objects.VerifyMethod
import unnamed.VerifyResult
import co.solvaza.library.objects.VerifyState
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.text.NumberFormat
import java.util.Currency

internal class PurchaseVerifyCollector(
    private val purchase: Purchase?,
    private val manager: BillingClientManager,
    private val purchases: List<Purchase>?,
) : FlowCollector<VerifyResult> {
    override suspend fun emit(value: VerifyResult) {
        // A failed result is reported and logged first; without the marker the error is posted and
        // emit returns before any events or processAddPurchases run.
        if (value.state == VerifyState.VERIFY_FAIL && purchase != null) {
            Log.d(manager.tag, "verifyPurchase2: false")
            EventBus.post(
                VerifyPurchaseEvent(
                    VerifyMethod.VERIFY_BY_API,
                    purchase.a().containsGpaMarker(),
                ),
            )
            logException(RuntimeException("VerifyPurchaseV2 failed, just ignore! ${Gson().toJson(purchase)}"))
            value.message = manager.context.getString(R.string.string_verify_fail)
            if (purchase.a().containsGpaMarker()) {
                value.state = VerifyState.VERIFY_SKIP_RETRY
            } else {
                manager.errorLiveData.postValue(value)
                return
            }
        }

        // The message is set again here because a VERIFY_SKIP_RETRY that arrives directly from
        // upstream has not passed through the block above.
        if (value.state == VerifyState.VERIFY_SKIP_RETRY && purchase != null) {
            value.message = manager.context.getString(R.string.string_verify_fail)
        }
        manager.errorLiveData.postValue(value)
        // Inside this loop purchase names the list element and shadows the constructor field, so
        // a(), b, c() and d() are read for each purchase in turn.
        purchases?.forEach { purchase ->
            purchase.b().forEach { sku ->
                val price = with(manager.selectedSku) {
                    this?.skuDetails?.let { skuDetail ->
                        // The formatter is configured but the revenue is reported as a raw amount
                        NumberFormat.getInstance().apply {
                            val currency = Currency.getInstance(skuDetail.getPriceCurrencyCode())
                            maximumFractionDigits = currency.defaultFractionDigits
                            this.currency = currency
                        }
                        // One-time products use their single offer, and others use the last
                        // pricing phase of the first subscription offer; a missing value gives 0L.
                        val micros = when (skuDetail.productType) {
                            "inapp" -> skuDetail.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                            else -> skuDetail.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
                        }
                        // Converts micros to units: 4990000 becomes 4.99.
                        micros / 1000000.0
                    }
                }
                val currency = manager.selectedSku?.skuDetails?.getPriceCurrencyCode()
                // For a dotted SKU the event name is the text before the first dot, so pro.year
                // gives pro; an undotted SKU is used whole.
                if (sku.contains(".")) {
                    val keys = sku.split(".")
                    if (keys.isNotEmpty()) {
                        val name = keys.first()
                        EventBus.postFiltered(
                            VulcanInAppPurchaseEvent(
                                eventName = name,
                                token = purchase.a(),
                                sku = purchase.b,
                                orderID = purchase.d(),
                                revenue = price,
                                currency = currency,
                                productId = sku,
                                productToken = purchase.c(),
                                state = value.paymentState.name,
                                purchaseType = value.purchaseType.name,
                                trackingToken = manager.trackingToken,
                            ),
                            manager.eventFilter(sku),
                        )
                    }
                } else {
                    EventBus.postFiltered(
                        VulcanInAppPurchaseEvent(
                            eventName = sku,
                            token = purchase.a(),
                            sku = purchase.b,
                            orderID = purchase.d(),
                            revenue = price,
                            currency = currency,
                            productId = sku,
                            productToken = purchase.c(),
                            state = value.paymentState.name,
                            purchaseType = value.purchaseType.name,
                            trackingToken = manager.trackingToken,
                        ),
                        manager.eventFilter(sku),
                    )
                }
                // Stays empty for undotted SKUs; pro.year gives android.pro.
                var trackingPackage = ""
                if (sku.contains(".")) {
                    trackingPackage = "android.${sku.split(".").first()}"
                }
                // Map plus replaces an existing key, so across several SKUs or purchases only the
                // last orderId value survives in extraInfo, and it changes only while the manager
                // is ready.
                if (manager.isReady) {
                    manager.extraInfo = manager.extraInfo
                        .plus(mapOf("orderId" to (purchase.a() ?: "")))
                }
                EventBus.post(
                    PurchaseTrackingEvent(
                        eventName = manager.trackingCode ?: "",
                        source = manager.trackingSource ?: "",
                        sku = sku,
                        token = manager.trackingToken ?: "",
                        extra = manager.extraInfo,
                        trackingPackage = trackingPackage,
                        state = value.paymentState.name,
                        purchaseType = value.purchaseType.name,
                    ),
                )
                // Each SKU gets its own key, and the value holds the whole purchase serialized by
                // Gson.
                logCustomKey(
                    "purchase_$sku!",
                    "purchase_${sku}!,orderID = ${purchase.a()} || ${Gson().toJson(purchase)}",
                )
            }
        }
        // Every path that does not return early reaches this call, successful results included; it
        // passes false where ProcessPurchasesResultCollector passes true.
        manager.processAddPurchases(purchases, false)
    }
}
