package co.solvaza.castandroid.views.directstore;

import android.os.Bundle;

import co.solvaza.library.views.directStore.DirectStoreActivityCommon;

import unnamed.ActivityComponentManager;
import unnamed.ActivityInjector;
import unnamed.ComponentFinder;
import unnamed.GeneratedComponent;
import unnamed.ViewModelProviders;

public abstract class Hilt_DirectStoreActivity extends DirectStoreActivityCommon implements GeneratedComponent<Object> {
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
    public ViewModelProviders.Factory o() {
        ViewModelProviders.Factory factory = ComponentFinder.findViewModelFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.o();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((ActivityInjector) generatedComponent()).injectDirectStoreActivity((DirectStoreActivity) this);
        super.onCreate(bundle);
    }
}
