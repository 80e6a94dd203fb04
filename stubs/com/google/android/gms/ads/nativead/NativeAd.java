// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): a native ad.
// The stand-in AdLoader makes a placeholder one (see AdLoader).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.MediaContent;

/**
 * Has fewer methods than the SDK's NativeAd, which also offers getImages and getExtras, among
 * others.
 */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract String getAdvertiser();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract boolean recordImpression(Bundle impressionData);

    public abstract void performClick(Bundle clickData);

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
