/*
 * Returns the hosting activity's ViewModelStore, so a view model looked up through it is shared
 * with the activity instead of being tied to the fragment's lifecycle.
 */
package co.solvaza.castandroid.views.onboarding.direct2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProducer extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
      return viewModelStore;
   }

   public ActivityViewModelStoreProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
