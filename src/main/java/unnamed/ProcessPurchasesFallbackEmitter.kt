/*
 * Emits a single VERIFY_SKIP_RETRY result carrying the manager's localized verify-fail message,
 * whatever the failure cause was; cause itself is never read.
 */
package unnamed

import co.solvaza.library.R
import unnamed.VerifyResult
import co.solvaza.library.objects.VerifyState
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessPurchasesFallbackEmitter(
    private val manager: BillingClientManager,
) {
    suspend operator fun invoke(
        collector: FlowCollector<VerifyResult>,
        cause: Throwable,
    ) {
        collector.emit(
            VerifyResult(
                VerifyState.VERIFY_SKIP_RETRY,
                manager.context.getString(R.string.string_verify_fail),
            ),
        )
    }
}
