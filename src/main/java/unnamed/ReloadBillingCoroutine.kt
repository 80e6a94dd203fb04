/*
 * A suspend function object run in a coroutine scope. It reads the billing connection state and
 * picks between a full restart and a data refresh.
 */
package unnamed

import co.solvaza.library.objects.BillingState
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.CoroutineScope

/**
 * After remote config reloads, billing is reloaded: the billing client is restarted when its
 * connection failed or stopped, otherwise the products and purchases are queried again.
 */
class ReloadBillingCoroutine(
    private val billingLive: ViewState?,
    private val application: BaseApplication,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val connection = billingLive?.connectionState
        // A null billingLive gives a null state, which takes the refresh path.
        if (connection == BillingState.CONNECT_FAIL || connection == BillingState.STOP ||
            connection == BillingState.STOP_CONNECT
        ) {
            application.restartBillingManager()
        } else {
            application.billingClientManager.refreshData()
        }
    }
}
