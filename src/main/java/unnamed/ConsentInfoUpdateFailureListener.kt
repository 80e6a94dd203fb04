/*
 * Handles a failed UMP consent-info update by asking AdsManager to request consent again with a
 * counter one higher, until the counter reaches the limit.
 */
package unnamed

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Consent information could not be updated: it is asked again up to MAX_RETRIES times, then the
 * caller goes on without ads (gag).
 */
class ConsentInfoUpdateFailureListener(
    private val retry: Int,
    private val adsManager: AdsManager,
    private val activity: Activity,
    private val testMode: Boolean,
    private val testDeviceId: String,
    private val gag: (() -> Unit)?,
    private val refreshPermit: () -> Unit,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        logMessage("Consent info update failed: ${formError.message}")
        // Retry values 0 and 1 request again, while 2 or more call gag, and a null gag means
        // nothing runs; refreshPermit is never called on this path.
        if (retry < MAX_RETRIES) {
            adsManager.requestConsent(activity, true, true, testMode, testDeviceId, retry + 1, gag, refreshPermit)
        } else {
            gag?.invoke()
        }
    }

    companion object {
        const val MAX_RETRIES = 2
    }
}
