// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the load
// callback of the full-screen formats.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
