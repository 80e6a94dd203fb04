/*
 * Called by InstallReferrerClient when setup ends; it reads the referrer through ReferManager's
 * client, sends it to Firebase Analytics and then ends the connection.
 */
package unnamed

import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Reads the install referrer once the Play service connects, logs it to analytics as
 * "install_referrer" and closes the connection.
 */
class InstallReferrerListener(private val referrer: ReferManager) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            // A failed read is logged, and no event is sent.
            try {
                val details = referrer.referrerClient.installReferrer
                val params = Bundle()
                params.putString("referrer", details.installReferrer)
                referrer.firebaseAnalytics.logEvent("install_referrer", params)
            } catch (e: Exception) {
                logException(e)
            }
        } else {
            logMessage("Install referrer unavailable: $responseCode")
        }
        // Runs for every response code, so the client is closed after a single attempt.
        referrer.referrerClient.endConnection()
    }

    /**
     * A service drop is ignored, and no reconnect is tried.
     */
    override fun onInstallReferrerServiceDisconnected() {}
}
