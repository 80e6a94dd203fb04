/*
 * Hilt base class for SettingActivity. The constructor registers a context-available listener, and
 * generatedComponent lazily builds a single ActivityComponentManager per instance that serves the
 * activity's component on every later call. The default view-model factory is wrapped so Hilt can
 * supply view models to the activity.
 */
package co.solvaza.castandroid.views.settings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.castandroid.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_SettingActivity(Class<T> bindingClass) {
      super(bindingClass);
      this.addOnContextAvailableListener(new ContextAvailableListener(this));
   }

   @Override
   public final Object generatedComponent() {
      // Lazily create the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // The second null check under the lock makes a thread that waited on the lock reuse
            // the manager another thread just created instead of replacing it.
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed as the fallback that Hilt's activity factory wraps.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
