// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): an
// interstitial. load hands a placeholder ad to the callback on the main looper; show puts a
// full-screen placeholder over the activity (see internal/FullScreenAd), once per ad as in the SDK.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.internal.Placeholder;

public abstract class InterstitialAd extends FullScreenAd {
    /**
     * Always loads, ignoring the ad unit and request; the SDK fetches an ad and can fail.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        InterstitialAd ad = new InterstitialAd() {
        };
        Placeholder.post(() -> loadCallback.onAdLoaded(ad));
    }

    public void show(Activity activity) {
        showOnce(activity, null);
    }
}
