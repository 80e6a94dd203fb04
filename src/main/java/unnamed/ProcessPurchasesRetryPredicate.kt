/*
 * Allows a retry only for ProcessingException and only while attempt is below
 * manager.queryRetryLimit; with a limit of 3, attempts 0 to 2 retry.
 */
package unnamed

internal class ProcessPurchasesRetryPredicate(
    private val manager: BillingClientManager,
) {
    operator fun invoke(
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        return cause is ProcessingException && attempt < manager.queryRetryLimit
    }
}
