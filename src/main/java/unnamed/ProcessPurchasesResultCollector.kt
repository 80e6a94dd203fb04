/*
 * Collects verification results for a batch of purchases: a failed result with purchases present
 * is reported and logged, then either downgraded to VERIFY_SKIP_RETRY by the marker check or
 * posted as an error with processing stopped.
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

internal class ProcessPurchasesResultCollector(
    private val purchases: List<Purchase>?,
    private val manager: BillingClientManager,
    private val purchase: Purchase?,
) : FlowCollector<VerifyResult> {
    override suspend fun emit(value: VerifyResult) {
        if (value.state == VerifyState.VERIFY_FAIL && !purchases.isNullOrEmpty()) {
            Log.d(manager.tag, "verifyPurchase2: false")
            EventBus.post(
                VerifyPurchaseEvent(
                    VerifyMethod.VERIFY_BY_API,
                    purchase?.a().containsGpaMarker(),
                ),
            )
            logException(RuntimeException("VerifyPurchaseV2 failed, just ignore! ${Gson().toJson(purchase)}"))
            value.message = manager.context.getString(R.string.string_verify_fail)
            // purchase can be null even when purchases is not, and containsGpaMarker then receives
            // null.
            if (purchase?.a().containsGpaMarker()) {
                value.state = VerifyState.VERIFY_SKIP_RETRY
            } else {
                manager.errorLiveData.postValue(value)
                return
            }
        }
        // Every other result, including a downgraded one, is posted before the batch goes to
        // processAddPurchases with true; any Exception thrown here is printed and swallowed, so
        // emit does not rethrow it.
        try {
            if (value.state == VerifyState.VERIFY_SKIP_RETRY && purchase != null) {
                value.message = manager.context.getString(R.string.string_verify_fail)
            }
            manager.errorLiveData.postValue(value)
            manager.processAddPurchases(purchases, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
