/*
 * A TimerTask that runs on the Timer's thread and posts the action to the splash activity's UI
 * thread, so the action may touch views.
 */
package unnamed

import co.solvaza.castandroid.views.splash.BaseSplashActivity
import java.util.TimerTask

/**
 * The splash's timeout: runs its action on the splash's main thread.
 */
class TimeoutTask(
    private val activity: BaseSplashActivity<*>,
    private val action: () -> Unit,
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread { action() }
    }
}
