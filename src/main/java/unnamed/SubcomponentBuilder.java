/*
 * Collects the SavedStateHandleHolder for an activity-retained component, then makes a
 * RetainedComponent over it and the shared AppComponent.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the component that lives as long as an activity's view models (Hilt's
 * ActivityRetainedCBuilder).
 */
public final class SubcomponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public SubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public SubcomponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // The holder is whatever savedStateHandleHolder set last, or null if it was never called.
        // Fields stay after build, so a second build reuses them.
        return new RetainedComponent(appComponent, savedStateHandleHolder);
    }
}
