// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): a banner size
// in dp. The stand-in AdView draws its placeholder at this size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The full given width; 50 dp high, or 90 dp from a width of 728 dp (tablets). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The SDK works the height out from the device's screen; this one ignores the context, so
        // a width of 360 gives 360 by 50 and 800 gives 800 by 90.
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
