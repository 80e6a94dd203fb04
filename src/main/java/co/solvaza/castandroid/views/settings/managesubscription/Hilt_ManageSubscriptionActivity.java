package co.solvaza.castandroid.views.settings.managesubscription;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.castandroid.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ManageSubscriptionInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A class extending {@link BaseActivity}, but implementing {@link GeneratedComponentManager}.
 *
 * <p>This is used by Dagger-Hilt to generate a component that will perform the field
 * injections.
 */
public abstract class Hilt_ManageSubscriptionActivity<T extends ViewBinding> extends
    BaseActivity<T> implements GeneratedComponentManager {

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
   * Injection is registered here, before onCreate, so fields are filled as soon as the context is
   * available.
   */
  public Hilt_ManageSubscriptionActivity(Class<T> classInstance) {
    super(classInstance);
    // Register an OnContextAvailableListener to inject the activity when the context is
    // available.
    addOnContextAvailableListener(new ManageSubscriptionInjector(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is given to Hilt, which falls back to it for view models it does not
    // provide itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // second check under the lock means concurrent first calls create only one
    // ActivityComponentManager.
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
