/*
 * Wraps the injection of ManageSubscriptionActivity in a Runnable made at construction, and
 * onContextAvailable runs that Runnable.
 */
package unnamed;

import android.content.Context;

import co.solvaza.castandroid.views.settings.managesubscription.Hilt_ManageSubscriptionActivity;
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity;

/**
 * Injects its activity once the activity's context is available (Hilt's context-available
 * listener of each Hilt_ activity).
 */
public final class ManageSubscriptionInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    private final Runnable inject;

    /**
     * The activity must be a ManageSubscriptionActivity, or the cast inside the Runnable throws
     * ClassCastException when it runs.
     */
    public ManageSubscriptionInjector(Hilt_ManageSubscriptionActivity<?> activity) {
        this.inject = () -> {
            // The activity's injected flag is set first, so the injection happens once however
            // often the context is made available.
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectManageSubscriptionActivity((ManageSubscriptionActivity) activity);
            }
        };
    }

    @Override
    public void onContextAvailable(Context context) {
        inject.run();
    }
}
