/*
 * Zero-argument function that builds a new LoadingView on each invocation; CommonBaseFragment
 * registers it as the creator for its LoadingView holder.
 */
package co.solvaza.library.views.base;

import co.solvaza.library.views.customs.LoadingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingViewFactory extends Lambda<LoadingView> implements Function0<LoadingView> {
    public static final LoadingViewFactory INSTANCE = new LoadingViewFactory();

    public LoadingViewFactory() {
        super(0);
    }

    public final LoadingView invoke() {
        return new LoadingView();
    }
}
