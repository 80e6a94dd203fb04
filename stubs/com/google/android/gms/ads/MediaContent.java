// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): a native ad's
// media; the stand-in's is a placeholder drawable.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * Only the main image; the SDK's aspect-ratio and video members are left out.
 */
public interface MediaContent {
    Drawable getMainImage();
}
