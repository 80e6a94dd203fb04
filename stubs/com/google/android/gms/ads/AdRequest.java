// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): an ad
// request. The app sets nothing on it.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
