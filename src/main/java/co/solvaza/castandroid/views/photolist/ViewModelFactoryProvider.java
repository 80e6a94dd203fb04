package co.solvaza.castandroid.views.photolist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.LambdaBase;

public final class ViewModelFactoryProvider extends LambdaBase implements Function0 {
    public final ComponentActivity activity;

    /**
     * Supplies the activity's default factory when the lazy view model is first created. For Hilt
     * activities this is the Hilt-wrapped factory.
     */
    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override // unnamed.Function0
    public Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkValueNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
