// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the banner
// view; see BaseAdView for what it shows and reports.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
