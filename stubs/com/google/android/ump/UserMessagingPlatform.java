// Stand-in for the User Messaging Platform (com.google.android.ump, user-messaging-platform), which is
// not served here. There is no consent service: consent is not required unless the system property
// stub.ump.consentRequired is "true". Then ads may be requested only once the consent form has been
// "shown" (loadAndShowConsentFormIfRequired records consent as given) and the privacy options entry
// is required. All answers come on the main looper; the forms show nothing and report no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Info INFO = new Info();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> {
            INFO.obtained = true;
            listener.onConsentFormDismissed(null);
        });
    }

    public static void showPrivacyOptionsForm(Activity activity,
                                              ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class Info implements ConsentInformation {
        boolean obtained;

        private static boolean required() {
            return Boolean.getBoolean("stub.ump.consentRequired");
        }

        @Override
        public boolean canRequestAds() {
            return !required() || obtained;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return required() ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // The parameters are ignored and onFailure is never called. The real update sends them
            // to the consent service and calls onFailure when that fails.
            MAIN.post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public void reset() {
            obtained = false;
        }
    }
}
