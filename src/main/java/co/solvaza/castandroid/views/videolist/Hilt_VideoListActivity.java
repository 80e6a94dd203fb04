/*
 * Supplies the dependency-injection plumbing for the video list screen: the constructor registers
 * a context-available listener, generatedComponent builds its manager on the first request, and
 * the default view-model factory wraps the one from the superclass. Subclasses pass their binding
 * class straight through to BaseActivity.
 */
package co.solvaza.castandroid.views.videolist;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.castandroid.base.BaseActivity;

import unnamed.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for VideoListActivity. It lazily creates one ActivityComponentManager and routes component and
 * view-model factory lookups through it.
 */
public abstract class Hilt_VideoListActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
  /**
   * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
   * constructed manager that another thread published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_VideoListActivity(Class<T> bindingClass) {
    super(bindingClass);
    addOnContextAvailableListener(new OnContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked a second time under the lock, so two threads that both saw null still create
        // only one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
