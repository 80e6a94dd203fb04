/*
 * Forwards each emitted Boolean to application.isReady with postValue, so emits may come from any
 * thread.
 */
package unnamed

import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.flow.FlowCollector

class LiveDataEmitter(
    private val application: BaseApplication,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        application.isReady.postValue(value)
    }
}
