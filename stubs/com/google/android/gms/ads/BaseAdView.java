// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): a banner view
// (here a FrameLayout, a ViewGroup as in the SDK). loadAd puts, on the main looper, a placeholder of
// the ad size (a solid shape with "Ad") into the view and calls onAdLoaded; onAdImpression follows
// once the view is attached to a window; a tap on it reports onAdClicked, onAdOpened and onAdClosed
// (there is no landing page to open).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.Placeholder;

public class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean loaded;
    private boolean impressed;

    BaseAdView(Context context) {
        super(context);
    }

    /**
     * The SDK throws IllegalStateException when the size or unit id is unset; here a null size
     * only falls back to full width and wrapped height, and the unit id is never read.
     */
    public void loadAd(AdRequest adRequest) {
        Placeholder.post(() -> {
            removeAllViews();
            View content = new View(getContext());
            content.setBackground(Placeholder.drawable("Ad", -1, -1));
            content.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                    adListener.onAdClosed();
                }
            });
            addView(content, adSize == null
                    ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
            loaded = true;
            impressed = false;
            if (adListener != null) adListener.onAdLoaded();
            if (isAttachedToWindow()) recordImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) recordImpression();
    }

    private void recordImpression() {
        if (!impressed) {
            impressed = true;
            if (adListener != null) adListener.onAdImpression();
        }
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * No set-once check, unlike the SDK, which throws IllegalStateException on a second call.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }
}
