/*
 * Handles the device sheet's deselection: disconnectDevice runs for every protocol, the DLNA
 * branch adds clearing and an event, and the activity always hears false.
 */
package unnamed

import co.solvaza.castandroid.base.BaseActivity
import co.solvaza.castandroid.objects.CastDevice
import co.solvaza.castandroid.objects.CastProtocol
import co.solvaza.library.managers.EventManager

/**
 * The device sheet's deselection: disconnects from the device. A Google Cast device is let go when
 * its route is unselected (the connector's onSelectedRoute); a DLNA device has no session, so it is
 * let go here.
 */
class DisconnectDeviceCallback(private val activity: BaseActivity<*>) : (Int, CastDevice) -> Unit {
    override fun invoke(index: Int, device: CastDevice) {
        BaseActivity.disconnectDevice(activity, device)
        val manager = activity.activeCastManager
        // Checked after disconnectDevice; a null manager or a non-DLNA device skips the branch.
        if (manager?.selectedDevice?.deviceType == CastProtocol.DLNA) {
            manager.selectedDevice = null
            // selectedDevice is cleared before posting, so subscribers already see no selection.
            EventManager.post(ConnectionEvent(false))
        }
        activity.onCastConnectionChanged(false)
    }
}
