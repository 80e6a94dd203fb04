// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the load
// callback of InterstitialAd.load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
