/*
 * Holds integer thresholds, counts and list positions, string-typed flags, and nested review and
 * native-ad settings for advertising; it is a plain value holder with no logic of its own.
 */
package co.solvaza.castandroid.objects

import androidx.annotation.Keep

@Keep
data class Advertisement(
    val interstitialNormalThreshold: Int,
    val interstitialSignificantThreshold: Int,
    val interstitialCastPhotoThreshold: Int,
    val interstitialCastVideoThreshold: Int,
    val interstitialCastMusicThreshold: Int,
    val rewardedCastNumber: Int,
    val rewardedMirroringNumber: Int,
    val DSAfterRewardedAdsNumber: Int,
    val isShowRewardedAds: String,
    val interstitialAfterLaunch: String,
    val interstitialAfterConnect: String,
    val reviewRequest: ReviewRequest,
    val nativeAds: NativeAds
)
