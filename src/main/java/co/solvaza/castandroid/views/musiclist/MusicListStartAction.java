/*
 * A no-argument callback that, when invoked, opens the cast-device list on the music list
 * activity, passing that activity's app manager and rating manager.
 */
package co.solvaza.castandroid.views.musiclist;

import unnamed.AppManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MusicListStartAction extends Lambda implements Function0 {
    public final MusicListActivity activity;

    public MusicListStartAction(MusicListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MusicListActivity activity = this.activity;
        AppManager appManager = activity.appManager;
        // An unset appManager raises Kotlin's uninitialized-property exception instead of passing
        // null on.
        if (appManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appManager");
            throw null;
        }

        activity.showListCastDevices(appManager, activity.getRatingManager());
        return Unit.INSTANCE;
    }
}
