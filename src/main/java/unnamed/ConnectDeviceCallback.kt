/*
 * Handles a device pick: posts a click event, starts the connection through the activity's cast
 * manager, marks the activity connected and counts a "connect" use toward rating.
 */
package unnamed

import co.solvaza.castandroid.base.BaseActivity
import co.solvaza.castandroid.management.ConnectionClickItem
import co.solvaza.castandroid.objects.CastDevice
import co.solvaza.library.managers.EventManager

/** The device sheet's selection: connects to the device; the connection counts towards the rating prompt. */
class ConnectDeviceCallback(
    private val activity: BaseActivity<*>,
    private val ratingManager: RatingManager,
    private val appManager: AppManager,
) : (Int, CastDevice) -> Unit {
    override fun invoke(index: Int, device: CastDevice) {
        EventManager.post(ConnectionClickItem(device.deviceType.name))
        // The safe call skips connecting when no cast manager is active.
        activity.activeCastManager?.connect(device)
        activity.onCastConnectionChanged(true)
        ratingManager.showRating("connect", activity, activity.packageName, "")
    }
}
