/*
 * Emits false first, then true once the delay loop ends; cancellation during a delay stops the
 * flow before true is sent.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitSetupProgress() {
    emit(false)
    // Waits ten seconds before reporting the setup as done.
    for (i in 10 downTo 1) {
        delay(1000)
    }
    emit(true)
}
