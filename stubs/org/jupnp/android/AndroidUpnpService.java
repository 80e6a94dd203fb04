/*
 * Stand-in for Cling's org.fourthline.cling.android.AndroidUpnpService, which jUPnP (Cling's fork,
 * in the build) does not have: what a client bound to AndroidUpnpServiceImpl gets, the running UPnP
 * stack with its registry and control point. Only the members the app calls.
 */
package org.jupnp.android;

import org.jupnp.UpnpService;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

/**
 * Lacks getConfiguration(), which Cling's interface declares.
 */
public interface AndroidUpnpService {

    UpnpService get();

    Registry getRegistry();

    ControlPoint getControlPoint();
}
