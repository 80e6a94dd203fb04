// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the start-up
// status. There are no mediation adapters here and the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
