/*
 * Makes a ViewModelCommon over the given billing manager, whatever class is asked for. The
 * Application constructor argument is accepted and then dropped.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes a store screen's ViewModelCommon on billingManager. The application is the one the screen
 * runs in; ViewModelCommon reads everything from the billing manager, so none is kept.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    public final BillingClientManager billingManager;

    public ViewModelFactory(Application application, BillingClientManager billingManager) {
        this(billingManager);
    }

    public ViewModelFactory(BillingClientManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Class.cast throws ClassCastException when modelClass is neither ViewModelCommon nor one
        // of its supertypes, so asking for another view model fails here.
        return modelClass.cast(new ViewModelCommon(billingManager));
    }
}
