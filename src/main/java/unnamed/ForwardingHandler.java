package unnamed;

import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity;

import com.andexert.library.RippleView;

/**
 * DirectStoreOne's privacy-policy link: opens the privacy-policy page in a chooser, then triggers
 * the default vibration.
 */
public final class ForwardingHandler implements RippleView.OnRippleCompleteListener {
    public final int kind;
    public final Object target;

    @Override
    public void onComplete(RippleView rippleView) {
        DirectStoreOneActivity activity = (DirectStoreOneActivity) target;
        AppUtilsKt.openUrlChooser(activity, "http://app-maker.example/privacy-policy/", "Open Privacy Policy");
        AppUtilsKt.vibratePattern(activity);
    }

    public ForwardingHandler(DirectStoreOneActivity target) {
        this.kind = 0;
        this.target = target;
    }
}
