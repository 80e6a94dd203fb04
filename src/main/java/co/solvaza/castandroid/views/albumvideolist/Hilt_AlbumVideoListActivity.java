/*
 * Gives the album screen a Hilt activity component and a Hilt-aware view model factory. The
 * constructor registers a context-available listener, and generatedComponent creates its component
 * manager the first time it is called.
 */
package co.solvaza.castandroid.views.albumvideolist;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.castandroid.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AlbumVideoListActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AlbumVideoListActivity(Class<T> cls) {
        super(cls);
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so Hilt serves the view models it knows and falls
        // back to the default for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from each creating a manager.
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
