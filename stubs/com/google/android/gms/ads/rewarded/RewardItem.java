// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the reward
// of a rewarded ad. The stand-in's placeholder gives an amount of 1 of type "reward".
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
