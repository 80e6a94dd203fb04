// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the events
// of a full-screen ad. The stand-in ads call it from their placeholder (see internal/Placeholder).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
