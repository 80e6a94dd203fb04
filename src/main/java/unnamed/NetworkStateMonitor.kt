package unnamed

import android.content.Context

/**
 * Watches the device's network; its members come with the main screen's issue.
 */
class NetworkStateMonitor(val context: Context)
