// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the signals
// for a server-side ad request. There is no ad server here: generate hands, on the main looper, a
// fresh unique query string naming the format to the callback's onSuccess.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.Placeholder;

import java.util.Locale;
import java.util.UUID;

public class QueryInfo {
    private final String query;

    QueryInfo(String query) {
        this.query = query;
    }

    /**
     * Always succeeds with a local random query and never calls onFailure; the SDK gathers signals
     * and can fail.
     */
    public static void generate(Context context, AdFormat format, AdRequest adRequest,
                                QueryInfoGenerationCallback callback) {
        QueryInfo info = new QueryInfo(format.name().toLowerCase(Locale.ROOT) + ":" + UUID.randomUUID());
        Placeholder.post(() -> callback.onSuccess(info));
    }

    public String getQuery() {
        return query;
    }
}
