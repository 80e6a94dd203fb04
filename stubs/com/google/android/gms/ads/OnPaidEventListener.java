// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): ad revenue
// events. Placeholder ads earn nothing, so the stand-in keeps the listener but never calls it.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
