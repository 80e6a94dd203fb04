// Stand-in for the User Messaging Platform (com.google.android.ump, not served here): a consent form.
// The app only uses its dismissal listener, which the stand-in's forms call with no error.
package com.google.android.ump;

/**
 * Declares no show(Activity, listener), which the real ConsentForm has.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
