package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for Android-SpinKit's SpinKitView, which no registry here serves: the store's loading
 * dialog shows it as a plain indeterminate progress spinner.
 */
public class SpinKitView extends ProgressBar {
    /**
     * SpinKit's style and colour attributes in attrs are not applied; only the platform spinner
     * shows.
     */
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
