/*
 * After a successful consent-info update, lets UMP decide whether a form must be shown and, once
 * that finishes, picks one of the two callbacks.
 */
package unnamed

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Consent information is up to date: the consent form shows if needed; then ads go on
 * (refreshPermit) when they may be requested, otherwise the caller goes on without them (gag).
 */
class ConsentInfoUpdateSuccessListener(
    private val consentInformation: ConsentInformation,
    private val refreshPermit: () -> Unit,
    private val activity: Activity,
    private val gag: (() -> Unit)?,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            if (formError != null) {
                // A form error is only logged; the decision below still runs on the consent state
                // as it stands.
                logMessage("Consent form: ${formError.message}")
            }
            // canRequestAds is read inside the form callback, so the user's answer to a shown form
            // counts.
            if (consentInformation.canRequestAds()) {
                refreshPermit()
            } else {
                gag?.invoke()
            }
        }
    }
}
