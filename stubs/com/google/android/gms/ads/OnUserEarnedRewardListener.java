// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): called by the
// stand-in RewardedAd when its placeholder has been shown through and closed.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
