/*
 * The constructor builds a Runnable that injects MusicListActivity through the activity's
 * generated component, and onContextAvailable runs it.
 */
package unnamed;

import android.content.Context;

import co.solvaza.castandroid.views.musiclist.Hilt_MusicListActivity;
import co.solvaza.castandroid.views.musiclist.MusicListActivity;

/**
 * Injects its activity once the activity's context is available (Hilt's context-available
 * listener of each Hilt_ activity).
 */
public final class MusicListContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    private final Runnable inject;

    public MusicListContextListener(Hilt_MusicListActivity<?> activity) {
        this.inject = () -> {
            // Checking and setting injected before the call means a second context callback finds
            // it true and skips the injection, so the activity's fields are set once.
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectMusicListActivity((MusicListActivity) activity);
            }
        };
    }

    @Override
    public void onContextAvailable(Context context) {
        inject.run();
    }
}
