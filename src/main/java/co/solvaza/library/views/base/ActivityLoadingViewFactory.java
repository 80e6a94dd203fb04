package co.solvaza.library.views.base;

import co.solvaza.library.views.customs.LoadingView;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Supplies a new LoadingView for the "LoadingView" entry that CommonBaseActivity registers in
 * onCreate.
 */
public final class ActivityLoadingViewFactory extends LambdaBase implements Function0 {
    public static final ActivityLoadingViewFactory INSTANCE = new ActivityLoadingViewFactory();

    public ActivityLoadingViewFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoadingView();
    }
}
