package unnamed;

import android.content.Context;

import co.solvaza.castandroid.views.directstore.Hilt_DirectStoreOneActivity;
import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity;

/**
 * Injects its activity once the activity's context is available (Hilt's context-available
 * listener of each Hilt_ activity).
 */
public final class OnContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    private final Runnable inject;

    public OnContextAvailableListener(Hilt_DirectStoreOneActivity<?> activity) {
        this.inject = () -> {
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectDirectStoreOneActivity((DirectStoreOneActivity) activity);
            }
        };
    }

    @Override
    public void onContextAvailable(Context context) {
        inject.run();
    }
}
