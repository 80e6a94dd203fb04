/*
 * Injects SplashActivity through the activity's generated component the first time a context
 * becomes available.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import co.solvaza.castandroid.views.splash.Hilt_SplashActivity;
import co.solvaza.castandroid.views.splash.SplashActivity;

/**
 * Injects SplashActivity once its context is available.
 */
public final class SplashInjector implements OnContextAvailableListener {
    public final Hilt_SplashActivity<?> activity;

    public SplashInjector(Hilt_SplashActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag keeps injection to a single run, even if context availability is
        // reported again.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
        }
    }
}
