/*
 * A Runnable built in the constructor injects OnboardActivity through ActivityInjector, and
 * onContextAvailable runs it on every callback.
 */
package unnamed;

import android.content.Context;

import co.solvaza.castandroid.views.onboarding.Hilt_OnboardActivity;
import co.solvaza.castandroid.views.onboarding.OnboardActivity;

/**
 * Injects its activity once the activity's context is available (Hilt's context-available
 * listener of each Hilt_ activity).
 */
public final class OnboardContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    private final Runnable inject;

    public OnboardContextListener(Hilt_OnboardActivity<?> activity) {
        this.inject = () -> {
            // Because injected is set to true before injecting, only the first callback injects.
            // The casts throw ClassCastException if the activity or the component has another
            // type.
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectOnboardActivity((OnboardActivity) activity);
            }
        };
    }

    @Override
    public void onContextAvailable(Context context) {
        inject.run();
    }
}
