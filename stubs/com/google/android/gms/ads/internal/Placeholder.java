// Stand-in helper for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks the API the app
// calls). Not part of the real API: it holds what the stand-in ads share, the main-looper posting,
// the placeholder drawable (a solid shape with a word) and the full-screen placeholder.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class Placeholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    /** Runs the task later on the main looper, as the SDK calls back. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** A solid shape with the word centred on it; -1 sizes mean "as large as its bounds". */
    public static Drawable drawable(final String word, final int width, final int height) {
        return new Drawable() {
            private final Paint fill = new Paint();
            private final Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                fill.setColor(0xFF607D8B);
                ink.setColor(Color.WHITE);
                ink.setTextAlign(Paint.Align.CENTER);
                ink.setFakeBoldText(true);
            }

            @Override
            public void draw(Canvas canvas) {
                Rect b = getBounds();
                canvas.drawRect(b, fill);
                ink.setTextSize(Math.min(b.width(), b.height()) * 0.4f);
                canvas.drawText(word, b.exactCenterX(), b.exactCenterY() - (ink.descent() + ink.ascent()) / 2, ink);
            }

            @Override
            public int getIntrinsicWidth() {
                return width;
            }

            @Override
            public int getIntrinsicHeight() {
                return height;
            }

            @Override
            public void setAlpha(int alpha) {
                fill.setAlpha(alpha);
                ink.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter filter) {
                fill.setColorFilter(filter);
                ink.setColorFilter(filter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        };
    }

    /**
     * Shows a full-screen dialog with the placeholder and a "Close" button over the activity.
     * Showing reports onAdShowedFullScreenContent and onAdImpression; a tap on the ad reports
     * onAdClicked; closing it (the button or back) runs onShownThrough, then reports
     * onAdDismissedFullScreenContent.
     */
    public static Dialog showFullScreen(Activity activity, final FullScreenContentCallback callback,
                                        final Runnable onShownThrough) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        View ad = new View(activity);
        ad.setBackground(drawable("Ad", -1, -1));
        ad.setOnClickListener(v -> {
            if (callback != null) callback.onAdClicked();
        });
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnShowListener(d -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (onShownThrough != null) onShownThrough.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        return dialog;
    }
}
