// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the events of
// a banner (AdView) or of an AdLoader's native ad. Called by the stand-in AdView and AdLoader.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
