// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): a rewarded
// ad. load hands a placeholder ad to the callback on the main looper; show puts a full-screen
// placeholder over the activity (see internal/FullScreenAd), once per ad as in the SDK, and when it
// is closed calls the reward listener with one "reward" before onAdDismissedFullScreenContent.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.internal.Placeholder;

public abstract class RewardedAd extends FullScreenAd {
    /**
     * Always loads, ignoring the ad unit and request, unlike the SDK's network load, which can
     * fail.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        RewardedAd ad = new RewardedAd() {
        };
        Placeholder.post(() -> loadCallback.onAdLoaded(ad));
    }

    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        showOnce(activity, () -> onUserEarnedRewardListener.onUserEarnedReward(getRewardItem()));
    }

    /**
     * Always an amount of 1 of type "reward"; the SDK gives the reward set for the ad unit.
     */
    public RewardItem getRewardItem() {
        return new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        };
    }
}
