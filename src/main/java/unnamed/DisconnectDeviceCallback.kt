package unnamed

import co.solvaza.castandroid.base.BaseActivity
import co.solvaza.castandroid.objects.CastDevice

/** The device sheet's deselection: disconnects from the device. */
class DisconnectDeviceCallback(private val activity: BaseActivity<*>) : (Int, CastDevice) -> Unit {
    override fun invoke(index: Int, device: CastDevice) {
        BaseActivity.disconnectDevice(activity, device)
        activity.onCastConnectionChanged(false)
    }
}
