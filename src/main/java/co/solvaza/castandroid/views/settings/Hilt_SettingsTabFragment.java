/*
 * Hilt base class for SettingsTabFragment. On attach it wraps the host context and then injects
 * dependencies through the fragment component. getContext and the layout inflater hand out wrapped
 * contexts, so lookups and inflated views reach that component. The component manager is built
 * lazily and then shared by all later calls. The injected flag limits injection to one run per
 * instance, although both onAttach overloads call it.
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
import unnamed.SettingsTabFragmentEntryPoint;

public abstract class Hilt_SettingsTabFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_SettingsTabFragment(Class<T> bindingClass) {
      super(bindingClass);
   }

   /**
    * Only the first call wraps super.getContext(); later calls keep that first wrapper, so this
    * must not run before the fragment has a host context.
    */
   public final void ensureContextWrapper() {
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
      // Returns null while detached and no wrapper exists; once a wrapper has been made it keeps
      // being returned even after the host context is gone.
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
         // The flag is set before the injection call, so a re-entrant call during injection
         // returns without injecting twice.
         this.injected = true;
         ((SettingsTabFragmentEntryPoint) this.generatedComponent()).injectSettingsTabFragment((SettingsTabFragment) this);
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
      // The inflater itself is wrapped so views inflated by this fragment get a context tied to
      // the fragment.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity = true;
      ContextWrapper wrapper = this.contextWrapper;
      // A wrapper left from an earlier attach that belongs to another activity fails the state
      // check below; reattaching to the same activity, or attaching with no wrapper yet, passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }
}
