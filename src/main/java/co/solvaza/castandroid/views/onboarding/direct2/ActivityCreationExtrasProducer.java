/*
 * Returns the hosting activity's default ViewModel creation extras, so the V2 fragment builds its
 * view model with activity scope; requireActivity makes a call before attach throw instead of
 * returning null.
 */
package co.solvaza.castandroid.views.onboarding.direct2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProducer extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      return defaultViewModelCreationExtras;
   }

   public ActivityCreationExtrasProducer(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
