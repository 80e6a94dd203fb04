// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): an app-open
// ad. load hands a placeholder ad to the callback on the main looper; show puts a full-screen
// placeholder over the activity (see internal/FullScreenAd), once per ad as in the SDK.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.internal.Placeholder;

public abstract class AppOpenAd extends FullScreenAd {
    /**
     * Never fails and ignores context, unit id and request; the SDK can report onAdFailedToLoad.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            AppOpenAdLoadCallback loadCallback) {
        AppOpenAd ad = new AppOpenAd() {
        };
        Placeholder.post(() -> loadCallback.onAdLoaded(ad));
    }

    public void show(Activity activity) {
        showOnce(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
