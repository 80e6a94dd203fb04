package co.solvaza.library.views.base;

import co.solvaza.library.views.customs.LoadingView;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Supplies a new LoadingView for the "LoadingView" entry that CommonBaseDialogFragment registers
 * in onCreate.
 */
public final class DialogLoadingViewFactory extends LambdaBase implements Function0 {
    public static final DialogLoadingViewFactory INSTANCE = new DialogLoadingViewFactory();

    public DialogLoadingViewFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoadingView();
    }
}
