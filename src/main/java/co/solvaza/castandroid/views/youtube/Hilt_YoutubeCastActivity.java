/*
 * Base activity that exposes a dependency-injection component for its subclass and routes default
 * view-model creation through the Hilt activity factory. The component manager is built lazily on
 * the first generatedComponent call. A context-available listener is registered in the
 * constructor, so it runs once the activity gets its context.
 */
package co.solvaza.castandroid.views.youtube;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.castandroid.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_YoutubeCastActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_YoutubeCastActivity(Class<T> bindingClass) {
        super(bindingClass);
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field together with the lock ensures that only one
        // manager is created, even if two threads call this at once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
