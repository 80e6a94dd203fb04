// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): told when
// MobileAds.initialize is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
