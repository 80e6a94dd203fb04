/*
 * A ContextAvailableListener is registered in the constructor, and the view-model factory is
 * wrapped so that Hilt builds the view models it knows. The component manager is shared by all
 * callers of generatedComponent.
 */
package co.solvaza.castandroid.views.albumphotolist;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.castandroid.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the Hilt-generated activity. The component manager is created once per activity, on the
 * first generatedComponent() call.
 */
public abstract class Hilt_AlbumPhotoListActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * The field is volatile so that the double-checked lock in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AlbumPhotoListActivity(Class<T> cls) {
        super(cls);
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds its keyed view models and falls back to the base factory for every
        // other class.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists. The second check, inside the
        // lock, stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
