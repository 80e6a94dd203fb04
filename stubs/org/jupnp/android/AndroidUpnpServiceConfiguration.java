// Stand-in for Cling's/jUPnP's Android UPnP configuration (org.jupnp.android is not in the served
// jUPnP 3.0.4). Here all UPnP traffic stays on this machine: the configuration is the loopback one
// of the DLNA renderer stand-in, on ephemeral ports (the port asked for is not used).
package org.jupnp.android;

import renderer.LoopbackConfiguration;

public class AndroidUpnpServiceConfiguration extends LoopbackConfiguration {
    public AndroidUpnpServiceConfiguration() {
        super();
    }

    public AndroidUpnpServiceConfiguration(int streamListenPort) {
        super();
    }
}
