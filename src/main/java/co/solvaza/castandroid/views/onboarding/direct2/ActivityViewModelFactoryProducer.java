/*
 * Returns the hosting activity's default ViewModel factory when invoked, so the view model the V2
 * fragment requests is built the way the activity would build it.
 */
package co.solvaza.castandroid.views.onboarding.direct2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProducer extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      // requireActivity throws when the fragment is not attached, so this may only run once the
      // fragment has a host.
      ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity()
         .getDefaultViewModelProviderFactory();
      return defaultViewModelProviderFactory;
   }

   public ActivityViewModelFactoryProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
