/*
 * A no-argument lambda that returns the activity's default view-model factory; OnboardActivity
 * passes it to its ViewModelLazy.
 */
package co.solvaza.castandroid.views.onboarding;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnboardViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        // For OnboardActivity this resolves to Hilt_OnboardActivity's override, so Hilt's factory
        // wraps the superclass one.
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public OnboardViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
