package unnamed

internal class TaskExecutionRetryAction(
    private val wrapper: BillingClientWrapper,
    private val action: () -> Unit,
) {
    fun run() {
        if (wrapper.isReady()) {
            action()
        }
    }
}
