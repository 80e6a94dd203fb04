/*
 * Collects the service that a Hilt service component is for, then makes a ServiceComponentImpl
 * over that service and the shared AppComponent.
 */
package unnamed;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the component of one service (Hilt's ServiceCBuilder).
 */
public final class ServiceBuilder implements ServiceComponentBuilder {
    public final AppComponent appComponent;
    public Service service;

    public ServiceBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        // build uses whichever service was set last. If service(...) was never called, the
        // component is made with a null service.
        return new ServiceComponentImpl(appComponent, service);
    }
}
