// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): ad formats,
// as QueryInfo.generate takes them.
package com.google.android.gms.ads;

/**
 * Only two of the SDK's formats; BANNER, NATIVE and the rest are absent.
 */
public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
