/*
 * One default-network callback drives the Wi-Fi name events. Each change of capabilities cancels
 * the previous connectionJob and starts a new one on Dispatchers.IO that reads the SSID, so a job
 * still waiting is dropped when a newer change arrives. Losing the network cancels any pending job
 * before the empty name is posted.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import co.solvaza.library.managers.EventManager
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The job that reports the latest network change; cancelled when the last activity closes. */
var connectionJob: Job? = null

/**
 * Follows the default network and posts a BusEvent with the Wi-Fi name on each change ("" when
 * the network is lost or is not Wi-Fi).
 */
fun registerNetworkCallback(context: Context, application: BaseApplication) {
    // Without a ConnectivityManager the function returns and nothing is registered.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
    manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            val onWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            connectionJob?.cancel()
            connectionJob = CoroutineScope(Dispatchers.IO).launch {
                val wifi = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                // WifiManager gives the SSID in double quotes, which trim removes, so "Home" in
                // quotes becomes Home. A missing manager or SSID gives "".
                val name = if (onWifi) wifi?.connectionInfo?.ssid?.trim('"').orEmpty() else ""
                EventManager.post(BusEvent(name))
            }
        }

        override fun onLost(network: Network) {
            connectionJob?.cancel()
            EventManager.post(BusEvent(""))
        }
    })
}
