/*
 * Runs when the consent form closes. A form error is only logged and never skips the ad start,
 * because initIfAllowed is called in both cases.
 */
package unnamed

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * The privacy options (consent) form was closed: ads start if consent now allows them.
 */
class PrivacyOptionsFormCallback(
    private val kind: Int,
    private val adsManager: AdsManager,
    private val activity: Activity,
    private val extra: Any?,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        formError?.let { logMessage("Privacy options form: ${it.message}") }
        adsManager.initIfAllowed()
    }
}
