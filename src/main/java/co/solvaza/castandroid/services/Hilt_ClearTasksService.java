/*
 * The base of ClearTasksService: it creates the Hilt service component lazily and injects the
 * subclass's fields once, before BaseService.onCreate runs.
 */
package co.solvaza.castandroid.services;

import androidx.annotation.CallSuper;

import co.solvaza.castandroid.base.BaseService;

import unnamed.ClearTasksServiceInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_ClearTasksService extends BaseService implements GeneratedComponentManager {
    // Generated Component holder class.
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the second null test inside componentLock
        // ensures only one ServiceComponentManager is created even when several threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting a second time; the cast requires this
        // instance to be a ClearTasksService.
        if (!injected) {
            injected = true;
            ((ClearTasksServiceInjector) generatedComponent()).injectClearTasksService(((ClearTasksService) this));
        }
        super.onCreate();
    }
}
