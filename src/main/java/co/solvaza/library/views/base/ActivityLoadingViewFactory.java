/*
 * Stateless shared factory that returns a new LoadingView on every invoke. CommonBaseActivity
 * attaches it to its "LoadingView" entry in maintainFragmentList.
 */
package co.solvaza.library.views.base;

import co.solvaza.library.views.customs.LoadingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityLoadingViewFactory extends Lambda implements Function0 {
    public static final ActivityLoadingViewFactory INSTANCE = new ActivityLoadingViewFactory();

    public ActivityLoadingViewFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoadingView();
    }
}
