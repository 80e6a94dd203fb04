/*
 * Connects a ViewBinding-typed base fragment to a Hilt fragment component so that the concrete
 * OnboardDirectStoreV1Fragment gets its members injected once it is attached. On attach, the host
 * context is wrapped, and then inject asks the lazily built component to fill the fragment.
 * getContext and onGetLayoutInflater both hand out the wrapped context rather than the raw host
 * context. The component manager is created on first demand under a lock, while the wrapper and
 * the injected flag are only set along the attach path.
 */
package co.solvaza.castandroid.views.onboarding.direct;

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
import unnamed.V1FragmentInjector;

public abstract class Hilt_OnboardDirectStoreV1Fragment<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {
   /**
    * Built once and then reused; onAttach(Activity) compares its activity with the new host to
    * reject a second, different host.
    */
   public ContextWrapper contextWrapper;
   /**
    * The volatile field plus componentLock give double-checked creation in generatedComponent, so
    * concurrent callers end up sharing one manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Makes inject idempotent, since both onAttach overloads call it on a single attach.
    */
   public boolean injected = false;

   public Hilt_OnboardDirectStoreV1Fragment(Class<T> clazz) {
      super(clazz);
   }

   public final void ensureContextWrapper() {
      // Only the first call wraps, so later calls keep the original wrapper even if the host
      // context changes.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      }
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((V1FragmentInjector)this.generatedComponent()).injectFragment((OnboardDirectStoreV1Fragment)this);
      }
   }

   @Override
   public Context getContext() {
      // Null only while nothing has been attached yet; once a wrapper exists it is returned even
      // after super.getContext() turns null.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets Hilt's fragment factory create ViewModels, keeping the superclass factory as its
      // fallback.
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
      // Rewraps the inflater's context so views inflated for this fragment receive the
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
      // A first attach has no wrapper and always passes; a later attach fails only when the
      // wrapper's activity differs from the new one.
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
