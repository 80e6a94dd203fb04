package co.solvaza.castandroid.views.videolist;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.castandroid.base.BaseActivity;

import unnamed.OnContextAvailableListener;
import unnamed.gr0;
import unnamed.n4;
import unnamed.x60;

/**
 * Base for VideoListActivity. It lazily creates one n4 component manager and routes component and
 * view-model factory lookups through it.
 */
public abstract class Hilt_VideoListActivity<T extends ViewBinding> extends BaseActivity<T> implements gr0 {
  public volatile n4 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_VideoListActivity(Class<T> bindingClass) {
    super(bindingClass);
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener(this));
  }

  @Override
  public final Object t() {
    // Double-checked locking. The volatile field and the lock make sure only one instance is
    // built, even when several threads arrive first.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new n4(this);
        }
      }
    }
    return componentManager.t();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return x60.a(this, super.getDefaultViewModelProviderFactory());
  }
}
