/*
 * Hilt base class that lazily creates the activity component and injects DirectStoreActivity's
 * fields during onCreate, before the rest of onCreate runs.
 */
package co.solvaza.castandroid.views.directstore;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import co.solvaza.library.views.directStore.DirectStoreActivityCommon;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ActivityInjector;

public abstract class Hilt_DirectStoreActivity extends DirectStoreActivityCommon implements GeneratedComponentManager<Object> {
    /**
     * Volatile, used with the lock below for double-checked creation. The unlocked check skips
     * synchronization once the manager is set, and the locked recheck ensures only one manager is
     * created.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory for Hilt view models; a null result falls back to the
        // inherited factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection comes before super.onCreate so the injected managers exist when the base
     * activity's creation code uses them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((ActivityInjector) generatedComponent()).injectDirectStoreActivity((DirectStoreActivity) this);
        super.onCreate(bundle);
    }
}
