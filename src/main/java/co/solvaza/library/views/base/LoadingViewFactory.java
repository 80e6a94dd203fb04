package co.solvaza.library.views.base;

import co.solvaza.library.views.customs.LoadingView;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Fills the "LoadingView" slot of CommonBaseFragment; each invoke returns a new LoadingView.
 */
public final class LoadingViewFactory extends LambdaBase<LoadingView> implements Function0<LoadingView> {
    public static final LoadingViewFactory INSTANCE = new LoadingViewFactory();

    public LoadingViewFactory() {
        super(0);
    }

    public final LoadingView invoke() {
        return new LoadingView();
    }
}
