/*
 * Injects a ClearTasksService by filling its three fields from AppComponent's providers. The
 * Service given at construction is only stored; the object passed to injectClearTasksService is
 * the one that gets filled.
 */
package unnamed;

import android.app.Service;

import co.solvaza.castandroid.services.ClearTasksService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component of one service (Hilt's ServiceCImpl): injects the service's fields from
 * AppComponent's singletons.
 */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, ClearTasksServiceInjector {
    public final AppComponent appComponent;
    public final Service service;

    public ServiceComponentImpl(AppComponent appComponent, Service service) {
        this.appComponent = appComponent;
        this.service = service;
    }

    @Override
    public void injectClearTasksService(ClearTasksService service) {
        // Each field takes what its provider returns at the moment of injection.
        service.billingClientManager = appComponent.skuListProvider.get();
        service.castManager = appComponent.fileProvider.get();
        service.httpServer = appComponent.preferencesProvider.get();
    }
}
