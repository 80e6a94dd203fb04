/*
 * One listener class serves two activities. Each constructor builds the Runnable for its activity,
 * and onContextAvailable runs whichever one was built.
 */
package unnamed;

import android.content.Context;

import co.solvaza.castandroid.views.directstore.Hilt_DirectStoreOneActivity;
import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity;
import co.solvaza.castandroid.views.videolist.Hilt_VideoListActivity;
import co.solvaza.castandroid.views.videolist.VideoListActivity;

/**
 * Injects its activity once the activity's context is available (Hilt's context-available
 * listener of each Hilt_ activity).
 */
public final class OnContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    private final Runnable inject;

    public OnContextAvailableListener(Hilt_DirectStoreOneActivity<?> activity) {
        this.inject = () -> {
            // The injected flag is set before the component call, so repeat callbacks skip it and
            // the activity is injected once.
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectDirectStoreOneActivity((DirectStoreOneActivity) activity);
            }
        };
    }

    /**
     * For VideoListActivity the component is cast to VideoListCallback and onVideoListReady is
     * called, not an ActivityInjector method.
     */
    public OnContextAvailableListener(Hilt_VideoListActivity<?> activity) {
        this.inject = () -> {
            if (!activity.injected) {
                activity.injected = true;
                ((VideoListCallback) activity.generatedComponent()).onVideoListReady((VideoListActivity) activity);
            }
        };
    }

    @Override
    public void onContextAvailable(Context context) {
        inject.run();
    }
}
