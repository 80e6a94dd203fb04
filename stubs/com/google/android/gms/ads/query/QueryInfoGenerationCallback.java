// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the answer of
// QueryInfo.generate.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String errorMessage) {
    }
}
