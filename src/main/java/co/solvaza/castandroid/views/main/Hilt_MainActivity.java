/*
 * Generic base for the main activity over BaseActivity with view binding type T, giving it a
 * lazily built Hilt component and Hilt's activity view-model factory. The binding class passes
 * straight to BaseActivity, and a MainContextListener is registered during construction.
 */
package co.solvaza.castandroid.views.main;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import co.solvaza.castandroid.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MainContextListener;

public abstract class Hilt_MainActivity<T extends androidx.viewbinding.ViewBinding>
    extends BaseActivity<T>
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity(java.lang.Class<T> bindingClass) {
    super(bindingClass);
    addOnContextAvailableListener(new MainContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read plus a second check under componentLock ensures only one
    // ActivityComponentManager is ever stored, even when threads race on the first call.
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
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The superclass factory is handed in rather than discarded, so Hilt's factory wraps it
    // instead of replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }
}
