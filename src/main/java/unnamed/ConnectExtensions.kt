/*
 * Checks network connectivity and, when offline, starts one background reload job that keeps
 * running FlowReloadDataCoroutine until it emits a value. The top-level reloadJob is shared state:
 * isConnected and checkReloadData both read it, so only one reload job runs at a time. After the
 * first emitted value the job ends, and it clears notification 2 if the billing state is fully
 * loaded and connected. isLoadSuccess is a separate check that combines a data load state with a
 * billing view state.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.managers.DataLoadState
import co.solvaza.library.objects.BillingState
import co.solvaza.library.views.BaseApplication
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * True only if this state is LOAD_SUCCESS and the billing state is non-null with both product and
 * purchase loads successful; a null billing state gives false.
 */
fun DataLoadState.isLoadSuccess(billingLiveState: ViewState?) =
    this == DataLoadState.LOAD_SUCCESS
            && billingLiveState?.productState == BillingState.LOAD_PRODUCT_SUCCESS
            && billingLiveState.purchaseState == BillingState.LOAD_PURCHASE_SUCCESS


var reloadState = 0
const val WIFI_STATE = 1
const val DATA_STATE = 2
@JvmField
val reloadingLiveData = MutableLiveData<Boolean>()

var reloadJob: Job? = null


fun checkReloadData(
    baseApplication: BaseApplication,
    context: Context
) {
    Log.d("BaseApplication", "checkReloadData")
	// An active job means a reload is already running; a finished or cancelled job is replaced by
	// a new one.
	if (reloadJob != null && reloadJob?.isActive == true) return
    reloadJob = CoroutineScope(Dispatchers.Default).launch {
        // FlowReloadDataCoroutine receives the flow collector, so whatever it emits reaches
        // collect below.
        flow<Boolean> { FlowReloadDataCoroutine(baseApplication).invoke(this) }
            .retryWhen { e, _ ->
                delay(
                    when (e) {
                        is ProcessingException -> {
                            // ProcessingException failures wait 5 seconds before the retry
                            // decision.
                            5000
                        }
                        else -> {
                            // Every other failure waits 10 seconds, including ones that are not
                            // retried.
                            10000
                        }
                    }
                )
               (e is IOException)
            }
            .catch {
                Log.d("BaseApplication", "FlowReloadData catch ${it.message}")
            }
            .collect {
                Log.d("BaseApplication", "FlowReloadData checkReloadData collect $it")
                // Cancelling the launch scope ends the job after this first value. The lines below
                // still run because none of them suspends.
                this.cancel()
                val viewState = BaseApplication.instance.billingClientManager.stateLiveData.value
                // Notification 2 is dismissed only when billing is connected and both the purchase
                // and product loads succeeded.
                if (viewState?.connectionState == BillingState.CONNECTED &&
                    viewState.purchaseState == BillingState.LOAD_PURCHASE_SUCCESS &&
                    viewState.productState == BillingState.LOAD_PRODUCT_SUCCESS
                ) {
                    try {
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                        notificationManager.cancel(2)
                    } catch (e: java.lang.Exception) {
                        e.fillInStackTrace()
                    }
                }
            }
    }
}

var pendingRequests = 0
var retryDelay = 0
var connectionStateA = 0
var connectionStateB = 0
fun Context?.isConnected(): Boolean {
    //Handling loading when no internet is acquired:

    var connectionState = 0
    if (this != null) {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing ConnectivityManager or no active network gives 0. Mobile gives DATA_STATE and
        // Wi-Fi gives WIFI_STATE.
        connectionState =
            connectivityManager?.activeNetworkInfo?.let {
                when (it.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        DATA_STATE
                    }
                    ConnectivityManager.TYPE_WIFI -> {
                        WIFI_STATE
                    }
                    else -> {
                        // Any other network type counts as not connected.
                        0
                    }
                }
            } ?: 0
    }

    val isConnected = connectionState != 0
    // Being offline starts a reload unless one is already active. A null receiver returns false
    // without starting anything.
    if (!isConnected && (reloadJob?.isActive != true)) {
        if (this != null) {
            checkReloadData(
                baseApplication = BaseApplication.instance,
                context = this
            )
        }
    }
    return isConnected
}
