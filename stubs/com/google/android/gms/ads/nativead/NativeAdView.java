// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the view that
// holds a native ad, a plain FrameLayout showing what the app put in it. setNativeAd puts the ad's
// media into the MediaView, makes a tap on the asset views a click on the ad, and records the ad's
// impression once the view is attached to a window.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Has only the media, icon, headline, body and call-to-action slots; the SDK's NativeAdView also
 * has advertiser, price, store, star-rating and AdChoices views.
 */
public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private MediaView mediaView;
    private View iconView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (mediaView != null) mediaView.setMediaContent(nativeAd.getMediaContent());
        for (View asset : new View[]{mediaView, iconView, headlineView, bodyView, callToActionView}) {
            if (asset != null) asset.setOnClickListener(v -> nativeAd.performClick(new Bundle()));
        }
        if (isAttachedToWindow()) nativeAd.recordImpression(new Bundle());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach records an impression again, while the SDK counts one impression per ad.
        if (nativeAd != null) nativeAd.recordImpression(new Bundle());
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }
}
