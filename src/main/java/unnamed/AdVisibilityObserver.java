/*
 * Shows or hides the activity's secondaryLayout view according to the Boolean passed to invoke,
 * acting as a one-argument callback that returns Unit.
 */
package unnamed;

import android.view.View;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.views.videolist.VideoListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdVisibilityObserver extends Lambda implements Function1 {
    public AdVisibilityObserver(VideoListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        Boolean hideAd = (Boolean) p1;
        View adView = activity.findViewById(R.id.secondaryLayout);
        Intrinsics.checkNotNullExpressionValue(adView, "viewbinding.adView");
        // Only Boolean.TRUE hides the view as GONE, which also frees its layout space; FALSE or
        // null makes it VISIBLE.
        adView.setVisibility(Intrinsics.areEqual(hideAd, Boolean.TRUE) ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }

    public final VideoListActivity activity;
}
