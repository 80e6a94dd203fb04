package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component as Hilt's runtime sees it: it injects the application and hands out
 * the builders of the activity-retained and service components.
 */
public abstract class BaseAppComponent implements SingletonComponent, GeneratedComponent, ApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    public abstract ServiceComponentBuilder buildServiceComponent();

    public abstract ActivityRetainedComponentBuilder buildSubcomponent();

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return buildSubcomponent();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return buildServiceComponent();
    }
}
