// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): loads native
// ads. loadAd hands, on the main looper, a placeholder NativeAd (headline "Ad", a body, a
// call-to-action and placeholder icon and media drawables) to the OnNativeAdLoadedListener, then
// calls the AdListener's onAdLoaded. The ad reports onAdImpression once a NativeAdView showing it is
// attached, and a tap on one of its asset views reports onAdClicked, onAdOpened and onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.internal.Placeholder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Always succeeds with the fixed placeholder and never reads adRequest, the unit id or the
     * context, whereas the SDK fetches an ad and can report onAdFailedToLoad.
     */
    public void loadAd(AdRequest adRequest) {
        Placeholder.post(() -> {
            if (builder.onNativeAdLoadedListener != null) {
                builder.onNativeAdLoadedListener.onNativeAdLoaded(new PlaceholderNativeAd(builder.adListener));
            }
            if (builder.adListener != null) builder.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.onNativeAdLoadedListener = onNativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * The options are kept but never read, so settings such as the ad choices placement or the
         * media aspect ratio change nothing here.
         */
        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            this.nativeAdOptions = nativeAdOptions;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private static final class PlaceholderNativeAd extends NativeAd {
        private final AdListener listener;
        private final Drawable icon = Placeholder.drawable("Ad", 128, 128);
        private final Drawable media = Placeholder.drawable("Ad", 640, 360);
        private boolean impressed;
        private boolean destroyed;

        PlaceholderNativeAd(AdListener listener) {
            this.listener = listener;
        }

        @Override
        public String getHeadline() {
            return "Ad";
        }

        @Override
        public String getBody() {
            return "A placeholder ad";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public NativeAd.Image getIcon() {
            return new NativeAd.Image() {
                @Override
                public Drawable getDrawable() {
                    return icon;
                }
            };
        }

        @Override
        public MediaContent getMediaContent() {
            return () -> media;
        }

        @Override
        public String getAdvertiser() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public boolean recordImpression(Bundle impressionData) {
            if (destroyed || impressed) return false;
            impressed = true;
            if (listener != null) listener.onAdImpression();
            return true;
        }

        @Override
        public void performClick(Bundle clickData) {
            if (destroyed || listener == null) return;
            listener.onAdClicked();
            listener.onAdOpened();
            listener.onAdClosed();
        }

        @Override
        public void destroy() {
            // Only stops further impression and click reports.
            destroyed = true;
        }
    }
}
