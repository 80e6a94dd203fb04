/*
 * Holds one injection step, built in the constructor, and runs it each time the context becomes
 * available.
 */
package unnamed;

import android.content.Context;

import co.solvaza.castandroid.views.main.Hilt_MainActivity;
import co.solvaza.castandroid.views.main.MainActivity;

/**
 * Injects its activity once the activity's context is available (Hilt's context-available
 * listener of each Hilt_ activity).
 */
public final class MainContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    private final Runnable inject;

    public MainContextListener(Hilt_MainActivity<?> activity) {
        this.inject = () -> {
            // The injected flag is set before injecting, so later context callbacks do nothing and
            // MainActivity is injected at most once.
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
            }
        };
    }

    @Override
    public void onContextAvailable(Context context) {
        inject.run();
    }
}
