/*
 * Hilt base class for StoreTabFragment, built the same way as the settings tab's base. Attaching
 * wraps the host context once and injects dependencies into the store fragment through the lazily
 * built fragment component. Both getContext and onGetLayoutInflater expose contexts wrapped around
 * this fragment. Because of the injected flag, injection happens at most once per instance,
 * whichever onAttach overload runs first.
 */
package co.solvaza.castandroid.views.settings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.castandroid.base.BaseFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.StoreTabFragmentEntryPoint;

public abstract class Hilt_StoreTabFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_StoreTabFragment(Class<T> bindingClass) {
      super(bindingClass);
   }

   public final void ensureContextWrapper() {
      // The wrapper is made from super.getContext() on the first call only, so the host context
      // must already be set when it runs.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // Lazily create the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // A detached fragment with no wrapper gets null; after the first wrap the stored wrapper is
      // returned regardless of the current host context.
      if (this.contextWrapper == null && super.getContext() == null) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Marking injected first means a nested call during injection does nothing.
         this.injected = true;
         ((StoreTabFragmentEntryPoint) this.generatedComponent()).injectStoreTabFragment((StoreTabFragment) this);
      }
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater gives views inflated here a context bound to this fragment.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity = true;
      ContextWrapper wrapper = this.contextWrapper;
      // A stored wrapper pointing at another activity makes the check below throw; the first
      // attach and same-activity reattaches pass.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }
}
