/*
 * Posts SplashReadyEvent each time true arrives. false is ignored, so the splash keeps waiting.
 */
package unnamed

import androidx.lifecycle.Observer
import co.solvaza.library.managers.EventManager
import co.solvaza.library.views.BaseApplication

/**
 * Tells the splash that start-up is done once the application's isReady turns true.
 */
class ReadyStateObserver(private val application: BaseApplication) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            EventManager.post(SplashReadyEvent())
        }
    }
}
