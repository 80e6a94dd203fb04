/*
 * Injects DirectStoreTwoActivity through ActivityInjector the first time its context is available;
 * there is one constructor, so one activity type per listener.
 */
package unnamed;

import android.content.Context;

import co.solvaza.castandroid.views.directstoretwo.Hilt_DirectStoreTwoActivity;
import co.solvaza.castandroid.views.directstoretwo.DirectStoreTwoActivity;

/**
 * Injects its activity once the activity's context is available (Hilt's context-available
 * listener of each Hilt_ activity).
 */
public final class ContextReadyListener implements androidx.activity.contextaware.OnContextAvailableListener {
    private final Runnable inject;

    public ContextReadyListener(Hilt_DirectStoreTwoActivity<?> activity) {
        this.inject = () -> {
            if (!activity.injected) {
                // Flag first, then inject: any later context event, or a re-entrant one, finds it
                // true and skips.
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectDirectStoreTwoActivity((DirectStoreTwoActivity) activity);
            }
        };
    }

    @Override
    public void onContextAvailable(Context context) {
        // The context is ignored.
        inject.run();
    }
}
