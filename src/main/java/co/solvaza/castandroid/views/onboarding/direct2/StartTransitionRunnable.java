/*
 * Starts the V2 fragment's postponed enter transition when run; setupView registers it as a
 * one-shot pre-draw action on the root view, so the transition begins just before the first frame.
 */
package co.solvaza.castandroid.views.onboarding.direct2;

import android.view.View;

public final class StartTransitionRunnable implements Runnable {
   public final View view;
   public final OnboardDirectStoreV2Fragment fragment;

   @Override
   public final void run() {
      this.fragment.startPostponedEnterTransition();
   }

   public StartTransitionRunnable(View view, OnboardDirectStoreV2Fragment fragment) {
      this.view = view;
      this.fragment = fragment;
   }
}
