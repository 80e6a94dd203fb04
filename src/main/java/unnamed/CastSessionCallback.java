/*
 * Reacts to a status update from a remote media client. It marks the view model as no longer
 * casting but loaded, opens the expanded controls screen, detaches itself from the client and then
 * runs the view model's session-started action.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import co.solvaza.castandroid.views.expandedcontrols.ExpandedControlsActivity;
import co.solvaza.castandroid.views.youtube.YoutubeViewModel;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastSessionCallback extends RemoteMediaClient.Callback {
    public final YoutubeViewModel viewModel;
    public final Activity activity;
    public final RemoteMediaClient client;

    @Override
    public void onStatusUpdated() {
        YoutubeViewModel model = this.viewModel;
        model.isCasting.set(false);
        model.isLoaded.setValue(Boolean.TRUE);
        Intent intent = new Intent(this.activity, ExpandedControlsActivity.class);
        this.activity.startActivity(intent);
        // Unregistering here means later status updates no longer reach this callback, so one
        // registration opens the screen at most once.
        this.client.unregisterCallback(this);
        Function0<Unit> castVideoSuccessful = this.viewModel.onSessionStarted;
        // The view model's onSessionStarted must be set before an update arrives. If it is null,
        // an uninitialized-property exception is thrown after the screen has already been started.
        if (castVideoSuccessful == null) {
            Intrinsics.throwUninitializedPropertyAccessException("castVideoSuccessful");
            throw null;
        }

        castVideoSuccessful.invoke();
    }

    public CastSessionCallback(YoutubeViewModel viewModel, Activity activity, RemoteMediaClient client) {
        super();
        this.viewModel = viewModel;
        this.activity = activity;
        this.client = client;
    }
}
