// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the response
// details of an ad load. The app only prints it; no ad server answers here, so it has no members.
package com.google.android.gms.ads;

public final class ResponseInfo {
    ResponseInfo() {
    }
}
