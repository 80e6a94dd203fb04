/*
 * Ignores the failure cause and emits one VERIFY_SKIP_RETRY result with no message argument,
 * unlike ProcessPurchasesFallbackEmitter.
 */
package unnamed

import unnamed.VerifyResult
import co.solvaza.library.objects.VerifyState
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasesUpdatedFallbackEmitter {
    suspend operator fun invoke(
        collector: FlowCollector<VerifyResult>,
        cause: Throwable,
    ) {
        collector.emit(VerifyResult(VerifyState.VERIFY_SKIP_RETRY))
    }
}
