/*
 * Checks whether remote config and billing data are ready and emits true only when every gate
 * passes; otherwise it throws and leaves any rerun to the caller. The counters and
 * `reloadingLiveData` live outside the class and keep their values between calls. They cap each
 * reload step at two attempts, and once a counter reaches 2 most later gates stop throwing. Being
 * offline resets every counter, while remote config that is not loaded always aborts the call.
 */
package unnamed

import android.util.Log
import co.solvaza.library.managers.DataLoadState
import co.solvaza.library.objects.BillingState
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class FlowReloadDataCoroutine(private val application: BaseApplication) {

    suspend fun invoke(flowCollector: FlowCollector<Boolean>) {
        Log.d("BaseApplication", "flowReloadData")

        // `billingManager` is a possibly null snapshot of billing state, and `billingState` is the
        // remote config load state. Both are read once, so every check in this call sees the same
        // values.
        val billingManager = application.billingClientManager.stateLiveData.value
        val billingState = application.remoteConfigState.value

        // Offline: zero all counters so the next online call starts with a fresh budget, flag
        // reloading, then abort.
        if (!application.isConnected()) {
            reloadingLiveData.postValue(true)
            connectionStateA = 0
            connectionStateB = 0
            reloadState = 0
            pendingRequests = 0
            retryDelay = 0

            throw NoInternetException()
        }

        // Config not loaded: start a reload whose callback continues with billing on success,
        // count the attempt in `retryDelay`, and abort this call.
        if (billingState == DataLoadState.START ||
            billingState == DataLoadState.LOAD_FAIL ||
            billingState == DataLoadState.LOAD_DEFAULT
        ) {
            val func = ReloadCallback(application, billingManager);
            application.reloadRemoteConfig(false, func)
            retryDelay += 1

            throw RemoteConfigNotReadyException()
        }

        if (billingState == DataLoadState.LOAD_SUCCESS) {
            // Matches the consent step in `ReloadCallback`: init when ads may be requested,
            // otherwise clear the reloading flag.
            if (reloadingLiveData.value == true) {
                val config1 = application.consentListener
                if (config1 != null && config1.canRequestAds()) {
                    val config2 = application.consentListener
                    config2?.initIfAllowed()
                } else {
                    reloadingLiveData.postValue(false)
                }
            }

            // A stopped or failed connection restarts the client at most twice (`reloadState` 0
            // and 1) and then throws so a later call sees the new connection; a null
            // `optionalValue` becomes 0.
            if ((billingManager?.connectionState == BillingState.STOP ||
                    billingManager?.connectionState == BillingState.CONNECT_FAIL) &&
                reloadState < 2
            ) {
                application.billingClientManager.onDestroy()

                val billingClientManager = application.billingClientManager
                billingClientManager.onCreate(
                    application.licenseKey,
                    application.optionalValue ?: 0
                )

                reloadState += 1

                throw IOException()
            }

            // Failed or empty SKU details are queried again up to twice; this step does not throw.
            if (billingManager?.productState == BillingState.LOAD_PRODUCT_FAIL ||
                application.billingClientManager.skuDetailsLiveData.value.isNullOrEmpty()
            ) {
                if (pendingRequests < 2) {
                    application.billingClientManager.querySkuDetails()
                    pendingRequests += 1
                }
            }

            if (billingManager?.purchaseState == BillingState.LOAD_PURCHASE_FAIL &&
                connectionStateB < 2
            ) {
                application.billingClientManager.queryPurchases()
                connectionStateB += 1
            }

            // Even after a successful load, purchases are queried again up to twice while no SKU
            // load is in progress.
            if (billingManager?.purchaseState == BillingState.LOAD_PURCHASE_SUCCESS &&
                connectionStateA < 2 &&
                !application.billingClientManager.isLoadingSku
            ) {
                println("BaseApplication $connectionStateA")

                application.billingClientManager.queryPurchases()
                connectionStateA += 1
            }
        }

        // Reached only by config states outside the four handled above. Example: `retryDelay` 1
        // throws and 2 continues.
        if (billingState != DataLoadState.LOAD_SUCCESS && retryDelay < 2) {
            throw IOException()
        }

        val configList = application.billingClientManager.skuList
        if (configList.isEmpty() ||
            application.billingClientManager.skuDetailsLiveData.value.isNullOrEmpty()
        ) {
            // Missing SKUs are tolerated only once both `reloadState` and `pendingRequests` have
            // reached 2.
            if (reloadState < 2 || pendingRequests < 2) {
                throw IOException()
            }
        }

        // Throws until `connectionStateA` reaches 2, unless an SKU load is in progress.
        if (connectionStateA < 2 && !application.billingClientManager.isLoadingSku) {
            throw PurchaseNotReadyException()
        }

        if (billingManager?.purchaseState != BillingState.LOAD_PURCHASE_SUCCESS &&
            reloadState < 2 &&
            connectionStateB < 2
        ) {
            throw IOException()
        }

        if (billingManager?.productState != BillingState.LOAD_PRODUCT_SUCCESS &&
            reloadState < 2 &&
            pendingRequests < 2
        ) {
            throw IOException()
        }

        // Emitted only after all gates have passed or their retry budgets have run out.
        flowCollector.emit(true)
    }
}
