package unnamed

import android.content.Context

/**
 * Watches the device's network.
 */
class NetworkStateMonitor(val context: Context)
