/*
 * Collects the setup progress flow and posts each value into application.isReady through
 * LiveDataEmitter.
 */
package unnamed

import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

suspend fun CoroutineScope.firstSetup(application: BaseApplication) {
    flow<Boolean> {
        emitSetupProgress()
    }.collect(LiveDataEmitter(application))
}
