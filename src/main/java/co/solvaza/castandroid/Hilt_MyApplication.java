/*
 * Builds the application's dependency component lazily and injects MyApplication into it at
 * startup. When componentManager is first asked for the component, it creates an AppComponent from
 * an ApplicationContextModule that wraps this application and a new AppModule. onCreate fetches
 * that component, injects the application through ApplicationInjector and only then calls the
 * superclass onCreate.
 */
package co.solvaza.castandroid;

import androidx.annotation.CallSuper;

import co.solvaza.library.views.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.ApplicationInjector;

public abstract class Hilt_MyApplication extends BaseApplication implements GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new AppComponent(new ApplicationContextModule(Hilt_MyApplication.this), new AppModule());
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The injected flag limits injection to the first call, even if onCreate runs again.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((MyApplication) this);
    }
    super.onCreate();
  }
}
