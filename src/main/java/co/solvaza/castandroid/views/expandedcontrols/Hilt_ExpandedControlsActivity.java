/*
 * Base for the expanded-controls activity, built on the Cast framework's
 * ExpandedControllerActivity, that supplies a Hilt dependency component and Hilt-aware view-model
 * creation. The constructor registers an ExpandedControlsContextListener at construction time.
 * generatedComponent builds a single ActivityComponentManager on its first call. The view-model
 * factory override wraps the superclass factory.
 */
package co.solvaza.castandroid.views.expandedcontrols;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ExpandedControlsContextListener;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ExpandedControlsActivity
    extends ExpandedControllerActivity
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ExpandedControlsActivity() {
    super();
    addOnContextAvailableListener(new ExpandedControlsContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock. The second null
    // check inside the lock stops two racing threads from each creating a manager.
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
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }
}
