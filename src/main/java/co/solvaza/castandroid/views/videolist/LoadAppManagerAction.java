/*
 * Zero-argument callback that, when invoked, opens the cast device list of the given
 * VideoListActivity, passing along its app manager and rating manager.
 */
package co.solvaza.castandroid.views.videolist;

import unnamed.AppManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LoadAppManagerAction extends Lambda implements Function0 {
    public final VideoListActivity activity;

    @Override
    public Object invoke() {
        VideoListActivity activity = this.activity;
        AppManager appManager = activity.appManager;
        // The app manager must be assigned before invoke runs; if it is still null, a Kotlin
        // uninitialized-property exception is thrown and the list is not shown.
        if (appManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appManager");
            throw null;
        }
        activity.showListCastDevices(appManager, activity.getRatingManager());
        return Unit.INSTANCE;
    }

    public LoadAppManagerAction(VideoListActivity activity) {
        super(0);
        this.activity = activity;
    }
}
