/*
 * Rebuilds the connector's device list from a fresh DLNA scan, placing the new DLNA entries after
 * the existing Chromecast ones. Each DLNA device is flagged selected when it equals the
 * connector's currently selected device.
 */
package unnamed

import co.solvaza.castandroid.objects.CastDevice
import co.solvaza.castandroid.objects.CastProtocol
import org.jupnp.model.meta.Device

class DlnaDeviceListUpdater(
    val castViewModel: CastConnector
) : Function1<List<Device<*, *, *>>, Unit> {
    override fun invoke(dlnaDevices: List<Device<*, *, *>>) {
        // Add to device list
        val oldDevices =
            castViewModel.devices.value?.filter { it.deviceType == CastProtocol.CHROMECAST } as ArrayList<CastDevice>
        // Chromecast entries are kept and every DLNA entry is replaced by dlnaDevices.
        var hasSelected = false
        val devices = dlnaDevices.map {
            var isSelected = false
            if (it == castViewModel.selectedDevice?.device) {
                isSelected = true
                hasSelected = true
            }
            CastDevice(
                CastProtocol.DLNA,
                it,
                isSelected
            )
        }
        // Clears the selection only when it was a DLNA device missing from this scan; a selected
        // Chromecast device is left alone.
        if (!hasSelected &&
            castViewModel.selectedDevice?.deviceType == CastProtocol.DLNA) {
            castViewModel.selectedDevice = null
        }
        oldDevices.addAll(devices)
        castViewModel.devices.value = oldDevices
    }
}
