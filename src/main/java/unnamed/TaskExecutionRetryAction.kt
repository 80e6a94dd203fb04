/*
 * Runs the stored action only when the billing client reports ready; otherwise the call does
 * nothing and nothing is queued.
 */
package unnamed

import com.android.billingclient.api.BillingClient

internal class TaskExecutionRetryAction(
    private val wrapper: BillingClient,
    private val action: () -> Unit,
) {
    fun run() {
        if (wrapper.isReady()) {
            action()
        }
    }
}
