/*
 * Generic base for the music list activity over BaseActivity with binding type T. It lazily builds
 * one Hilt ActivityComponentManager and makes Hilt's activity factory the default for view models.
 * Construction forwards the binding class and registers a MusicListContextListener.
 */
package co.solvaza.castandroid.views.musiclist;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import co.solvaza.castandroid.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MusicListContextListener;

public abstract class Hilt_MusicListActivity<T extends androidx.viewbinding.ViewBinding>
    extends BaseActivity<T>
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MusicListActivity(java.lang.Class<T> bindingClass) {
    super(bindingClass);
    addOnContextAvailableListener(new MusicListContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field: the fast path skips the lock, and the inner
    // check stops duplicate managers.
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
