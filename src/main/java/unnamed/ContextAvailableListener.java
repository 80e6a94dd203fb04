package unnamed;

import android.content.Context;

import co.solvaza.castandroid.views.settings.Hilt_SettingActivity;
import co.solvaza.castandroid.views.settings.SettingActivity;

/**
 * Injects its activity once the activity's context is available (Hilt's context-available
 * listener of each Hilt_ activity).
 */
public final class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    private final Runnable inject;

    public ContextAvailableListener(Hilt_SettingActivity<?> activity) {
        this.inject = () -> {
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectSettingActivity((SettingActivity) activity);
            }
        };
    }

    @Override
    public void onContextAvailable(Context context) {
        inject.run();
    }
}
