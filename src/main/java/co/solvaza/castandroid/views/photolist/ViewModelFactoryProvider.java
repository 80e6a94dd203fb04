/*
 * Supplies the activity's default view-model factory on demand as ViewModelLazy's factory source.
 * For PhotoListActivity, that call returns Hilt's activity factory.
 */
package co.solvaza.castandroid.views.photolist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override // unnamed.Function0
    public Object invoke() {
        // The factory is looked up on every call, so the override in the activity's Hilt base
        // class takes effect.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
