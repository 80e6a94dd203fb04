/*
 * Connects a ViewBinding-typed base fragment to a Hilt fragment component so that
 * OnboardDirectStoreV2Fragment has its members injected after attach. onAttach wraps the host
 * context and then calls inject, which asks the lazily created component to fill the fragment
 * exactly once. getContext and the layout inflater both return that wrapped context. Creating the
 * component manager is guarded by a lock, while the wrapper and the injected flag change only
 * along the attach path.
 */
package co.solvaza.castandroid.views.onboarding.direct2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.views.base.CommonBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.V2FragmentInjector;

public abstract class Hilt_OnboardDirectStoreV2Fragment<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {
   /**
    * Stays fixed after the first attach; its activity is what a repeated onAttach(Activity) is
    * checked against.
    */
   public ContextWrapper contextWrapper;
   /**
    * The volatile field plus componentLock let generatedComponent build the manager at most once
    * when threads race.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads call inject, so this flag keeps injection to a single pass.
    */
   public boolean injected = false;

   public Hilt_OnboardDirectStoreV2Fragment(Class<T> clazz) {
      super(clazz);
   }

   public final void ensureContextWrapper() {
      // A reattach keeps the first wrapper, because a new one is made only when none exists.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      }
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((V2FragmentInjector)this.generatedComponent()).injectFragment((OnboardDirectStoreV2Fragment)this);
      }
   }

   @Override
   public Context getContext() {
      // Returns null until the first wrapper exists; after that the wrapper is returned even if
      // super.getContext() becomes null.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModels default to Hilt's fragment factory, which falls back to the superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater's context is rewrapped so that views inflated for this fragment see the
      // component-aware context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @CallSuper
   @MainThread
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // The check can only fail when an earlier attach made a wrapper whose activity is not the
      // one now passed in.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      this.inject();
   }
}
