/*
 * Provides an activity-scoped Hilt component for the second direct-store screen, on top of the
 * common base activity. The constructor registers a listener for when the context becomes
 * available. generatedComponent creates one ActivityComponentManager lazily under componentLock
 * and reuses it for every later call. The view-model factory is wrapped so that Hilt can build
 * view models.
 */
package co.solvaza.castandroid.views.directstoretwo;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.views.base.CommonBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ContextReadyListener;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DirectStoreTwoActivity<T extends ViewBinding> extends CommonBaseActivity<T> implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked first null check sees a manager another thread has finished
     * publishing.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_DirectStoreTwoActivity(Class<T> clazz) {
        super(clazz);
        addOnContextAvailableListener(new ContextReadyListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, once outside and once inside the lock, so that two threads racing here
        // still create only one manager.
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
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
