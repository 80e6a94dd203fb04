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

        // This is a snapshot of the billing state. Later checks still read it after the calls
        // below change the manager.
        val billingManager = application.getBillingManager().stateLiveData.value
        val billingState = application.billingState.value

        // When offline, every attempt counter is reset, so the next run starts each step from
        // zero.
        if (!application.isConnected()) {
            reloadingLiveData.postValue(true)
            connectionStateA = 0
            connectionStateB = 0
            reloadState = 0
            pendingRequests = 0
            retryDelay = 0

            throw NoInternetException()
        }

        if (billingState == DataLoadState.START ||
            billingState == DataLoadState.LOAD_FAIL ||
            billingState == DataLoadState.LOAD_DEFAULT
        ) {
            val func = ReloadCallback(application, billingManager);
            application.reloadRemoteConfig(false, func)
            // retryDelay counts remote config reloads. After two, a non-success state stops
            // blocking.
            retryDelay += 1

            throw RemoteConfigNotReadyException()
        }

        if (billingState == DataLoadState.LOAD_SUCCESS) {
            if (reloadingLiveData.value == true) {
                val config1 = application.getCommonConfig()
                if (config1 != null && config1.canRequestAds()) {
                    val config2 = application.getCommonConfig()
                    config2?.initializeAds()
                } else {
                    reloadingLiveData.postValue(false)
                }
            }

            // The billing client is destroyed and recreated at most twice; reloadState counts
            // these restarts.
            if ((billingManager?.connectionState == BillingState.STOP ||
                    billingManager?.connectionState == BillingState.CONNECT_FAIL) &&
                reloadState < 2
            ) {
                application.getBillingManager().onDestroy()

                val billingClientManager = application.getBillingManager()
                billingClientManager.onCreate(
                    application.getEncryptionKey(),
                    application.getRemoteConfigVersion()
                )

                reloadState += 1

                throw IOException()
            }

            if (billingManager?.productState == BillingState.LOAD_PRODUCT_FAIL ||
                application.getBillingManager().skuDetailsLiveData.value.isNullOrEmpty()
            ) {
                // The product query is capped at two attempts. Once the cap is reached, this step
                // no longer triggers a query or blocks.
                if (pendingRequests < 2) {
                    application.getBillingManager().querySkuDetails()
                    pendingRequests += 1
                }
            }

            if (billingManager?.purchaseState == BillingState.LOAD_PURCHASE_FAIL &&
                connectionStateB < 2
            ) {
                application.getBillingManager().queryPurchases()
                connectionStateB += 1
            }

            if (billingManager?.purchaseState == BillingState.LOAD_PURCHASE_SUCCESS &&
                connectionStateA < 2 &&
                !application.getBillingManager().isLoadingSku
            ) {
                println("BaseApplication $connectionStateA")

                application.getBillingManager().queryPurchases()
                connectionStateA += 1
            }
        }

        // Each throw below ends this attempt before emitting. Every check gives way once its
        // counter reaches 2.
        if (billingState != DataLoadState.LOAD_SUCCESS && retryDelay < 2) {
            throw IOException()
        }

        val configList = application.getBillingManager().skuList
        if (configList.isEmpty() ||
            application.getBillingManager().skuDetailsLiveData.value.isNullOrEmpty()
        ) {
            if (reloadState < 2 || pendingRequests < 2) {
                throw IOException()
            }
        }

        if (connectionStateA < 2 && !application.getBillingManager().isLoadingSku) {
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

        // True is emitted once each step has either succeeded or used up its attempts.
        flowCollector.emit(true)
    }
}
