/*
 * A no-argument lambda that returns the activity's ViewModelStore, so the onboarding view model is
 * kept in that store and reused from it.
 */
package co.solvaza.castandroid.views.onboarding;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnboardViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Kotlin's not-null check: a null store throws here instead of reaching ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public OnboardViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
