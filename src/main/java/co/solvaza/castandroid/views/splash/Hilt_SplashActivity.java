package co.solvaza.castandroid.views.splash;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;


import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.SplashInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A class extending {@link BaseSplashActivity}, but implementing {@link GeneratedComponentManager}.
 *
 * <p>This is used by Dagger-Hilt to generate a component that will perform the field
 * injections.
 */
public abstract class Hilt_SplashActivity<T extends ViewBinding> extends
    BaseSplashActivity<T> implements GeneratedComponentManager {

  /**
   * The internal component manager used for creating Hilt components.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Lock used to synchronize the creation of the component manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Track whether or not this object has been injected.
   */
  public boolean injected = false;

  /**
   * The injector listener is added in the constructor so that injection happens once the context
   * becomes available, before the subclass uses its fields.
   */
  public Hilt_SplashActivity(Class<T> classInstance) {
    super(classInstance);
    // Register an OnContextAvailableListener to inject the activity when the context is
    // available.
    addOnContextAvailableListener(new SplashInjector(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory and uses it for view models Hilt does
    // not supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The volatile check avoids locking after the first call. Rechecking inside the lock
    // guarantees a single ActivityComponentManager per activity.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
