/*
 * Generic base for the onboarding activity over CommonBaseActivity with binding type T. It builds
 * one Hilt ActivityComponentManager on first request and routes default view-model creation
 * through Hilt. An OnboardContextListener is registered during construction.
 */
package co.solvaza.castandroid.views.onboarding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import co.solvaza.library.views.base.CommonBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.OnboardContextListener;

public abstract class Hilt_OnboardActivity<T extends androidx.viewbinding.ViewBinding>
    extends CommonBaseActivity<T>
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_OnboardActivity(java.lang.Class<T> bindingClass) {
    super(bindingClass);
    addOnContextAvailableListener(new OnboardContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Volatile read first, then a re-check under componentLock, so concurrent first calls still
    // store a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory; OnboardViewModelFactoryProvider reaches this override when the
    // onboarding view model is created.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }
}
