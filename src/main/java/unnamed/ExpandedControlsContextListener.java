/*
 * Injects ExpandedControlsActivity through ActivityInjector the first time the activity's context
 * is available; the listener serves that one activity type.
 */
package unnamed;

import android.content.Context;

import co.solvaza.castandroid.views.expandedcontrols.Hilt_ExpandedControlsActivity;
import co.solvaza.castandroid.views.expandedcontrols.ExpandedControlsActivity;

/**
 * Injects its activity once the activity's context is available (Hilt's context-available
 * listener of each Hilt_ activity).
 */
public final class ExpandedControlsContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    private final Runnable inject;

    /**
     * Takes the raw type, so no type argument is needed.
     */
    public ExpandedControlsContextListener(Hilt_ExpandedControlsActivity activity) {
        this.inject = () -> {
            if (!activity.injected) {
                // The flag is raised before injection, so later or re-entrant context events skip
                // it.
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectExpandedControlsActivity((ExpandedControlsActivity) activity);
            }
        };
    }

    @Override
    public void onContextAvailable(Context context) {
        inject.run();
    }
}
