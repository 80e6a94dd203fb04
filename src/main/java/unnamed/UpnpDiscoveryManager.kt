package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import org.jupnp.android.AndroidUpnpService
import org.jupnp.model.meta.Device
import org.jupnp.model.meta.RemoteDevice
import org.jupnp.registry.DefaultRegistryListener
import org.jupnp.registry.Registry

/**
 * DLNA discovery through UPnpDiscoveryService: once bound (serviceConnection) it searches the
 * network and keeps devices up to date with the UPnP devices found.
 */
class UpnpDiscoveryManager(val context: Context) {
    val devices = MutableLiveData<List<Device<*, *, *>>>(emptyList())

    var upnpService: AndroidUpnpService? = null

    private val registryListener = object : DefaultRegistryListener() {
        override fun remoteDeviceAdded(registry: Registry, device: RemoteDevice) {
            devices.postValue(registry.devices.toList())
        }

        override fun remoteDeviceRemoved(registry: Registry, device: RemoteDevice) {
            devices.postValue(registry.devices.toList())
        }
    }

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            val service = binder as AndroidUpnpService
            upnpService = service
            service.registry.addListener(registryListener)
            devices.postValue(service.registry.devices.toList())
            service.controlPoint.search()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            upnpService = null
        }
    }
}
