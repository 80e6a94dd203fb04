// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): SDK start-up.
// There is no ad service here, so there is nothing to start; a listener hears of it on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.Placeholder;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            Placeholder.post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }
}
