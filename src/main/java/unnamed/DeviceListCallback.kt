/*
 * Hands the device sheet a copy of the activity's castDevices, so later changes to that list do
 * not reach the sheet.
 */
package unnamed

import co.solvaza.castandroid.base.BaseActivity
import co.solvaza.castandroid.objects.CastDevice

/** The device sheet asks for the devices known now. */
class DeviceListCallback(private val activity: BaseActivity<*>) : () -> List<CastDevice> {
    override fun invoke(): List<CastDevice> = ArrayList(activity.castDevices)
}
