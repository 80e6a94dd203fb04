/*
 * Runs field injection for one of five Hilt activities when the activity's context becomes
 * available. Each constructor binds a Runnable that casts the activity to its concrete class and
 * calls the matching ActivityInjector method on the activity's generated component, and
 * onContextAvailable only runs that Runnable. The injected flag on the activity turns every later
 * call into a no-op, so repeated context events inject once.
 */
package unnamed;

import android.content.Context;

import co.solvaza.castandroid.views.settings.Hilt_SettingActivity;
import co.solvaza.castandroid.views.settings.SettingActivity;
import co.solvaza.castandroid.views.albumvideolist.Hilt_AlbumVideoListActivity;
import co.solvaza.castandroid.views.albumvideolist.AlbumVideoListActivity;
import co.solvaza.castandroid.views.youtube.Hilt_YoutubeCastActivity;
import co.solvaza.castandroid.views.youtube.YoutubeCastActivity;

/**
 * Injects its activity once the activity's context is available (Hilt's context-available
 * listener of each Hilt_ activity).
 */
public final class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Set once by whichever constructor ran; it holds the activity, so the listener keeps the
     * activity reachable.
     */
    private final Runnable inject;

    public ContextAvailableListener(Hilt_SettingActivity<?> activity) {
        // The cast to SettingActivity throws ClassCastException if the Hilt_SettingActivity passed
        // in is of another concrete type.
        this.inject = () -> {
            if (!activity.injected) {
                // The flag is set before injecting, so a call made while injection is under way
                // skips instead of injecting twice.
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectSettingActivity((SettingActivity) activity);
            }
        };
    }

    public ContextAvailableListener(Hilt_AlbumVideoListActivity<?> activity) {
        this.inject = () -> {
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectAlbumVideoListActivity((AlbumVideoListActivity) activity);
            }
        };
    }

    public ContextAvailableListener(Hilt_YoutubeCastActivity<?> activity) {
        this.inject = () -> {
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectYoutubeCastActivity((YoutubeCastActivity) activity);
            }
        };
    }

    public ContextAvailableListener(co.solvaza.castandroid.views.photolist.Hilt_PhotoListActivity<?> activity) {
        this.inject = () -> {
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectPhotoListActivity((co.solvaza.castandroid.views.photolist.PhotoListActivity) activity);
            }
        };
    }

    public ContextAvailableListener(co.solvaza.castandroid.views.albumphotolist.Hilt_AlbumPhotoListActivity<?> activity) {
        this.inject = () -> {
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityInjector) activity.generatedComponent()).injectAlbumPhotoListActivity((co.solvaza.castandroid.views.albumphotolist.AlbumPhotoListActivity) activity);
            }
        };
    }

    @Override
    public void onContextAvailable(Context context) {
        // The context argument is not used.
        inject.run();
    }
}
