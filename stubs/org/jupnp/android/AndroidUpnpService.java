// Stand-in for Cling's/jUPnP's Android UPnP service binder (org.jupnp.android is not in the served
// jUPnP 3.0.4): what a component bound to AndroidUpnpServiceImpl gets.
package org.jupnp.android;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceConfiguration;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

public interface AndroidUpnpService {
    UpnpService get();

    UpnpServiceConfiguration getConfiguration();

    Registry getRegistry();

    ControlPoint getControlPoint();
}
