// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the load
// callback of RewardedAd.load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
