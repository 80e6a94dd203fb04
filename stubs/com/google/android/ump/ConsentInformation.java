// Stand-in for the User Messaging Platform (com.google.android.ump, not served here): the consent
// state; see UserMessagingPlatform for how the stand-in answers.
package com.google.android.ump;

import android.app.Activity;

/**
 * Lacks the real getConsentStatus() and isConsentFormAvailable(). The real
 * PrivacyOptionsRequirementStatus also has UNKNOWN.
 */
public interface ConsentInformation {
    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                  OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    void reset();

    enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
