/*
 * Keeps devices, a LiveData list of media renderers, in step with the registry of a bound
 * AndroidUpnpService. Connecting through serviceConnection adds the listener, posts the current
 * renderers and starts a search. Each remote device added or removed reposts the whole filtered
 * registry rather than patching the list. upnpService is null before connection and after
 * disconnection.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import org.jupnp.android.AndroidUpnpService
import org.jupnp.model.meta.Device
import org.jupnp.model.meta.RemoteDevice
import org.jupnp.model.types.UDAServiceType
import org.jupnp.registry.DefaultRegistryListener
import org.jupnp.registry.Registry

/**
 * DLNA discovery through UPnpDiscoveryService: once bound (serviceConnection) it searches the
 * network and keeps devices up to date with the UPnP devices found that can play media (those with
 * an AVTransport service: TVs and other renderers, not routers or media servers).
 */
class UpnpDiscoveryManager(val context: Context) {
    val devices = MutableLiveData<List<Device<*, *, *>>>(emptyList())

    var upnpService: AndroidUpnpService? = null

    private val registryListener = object : DefaultRegistryListener() {
        override fun remoteDeviceAdded(registry: Registry, device: RemoteDevice) {
            // postValue lets the registry's own threads publish. When changes come quickly,
            // observers may receive only the latest list.
            devices.postValue(renderers(registry))
        }

        override fun remoteDeviceRemoved(registry: Registry, device: RemoteDevice) {
            devices.postValue(renderers(registry))
        }
    }

    private fun renderers(registry: Registry) =
        registry.devices.filter { it.findService(UDAServiceType("AVTransport")) != null }

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            val service = binder as AndroidUpnpService
            upnpService = service
            service.registry.addListener(registryListener)
            devices.postValue(renderers(service.registry))
            service.controlPoint.search()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only the reference is dropped; the listener stays on the old registry, and devices
            // keeps its last list.
            upnpService = null
        }
    }
}
