/*
 * Stand-in for Cling's org.fourthline.cling.android.AndroidUpnpServiceConfiguration, which jUPnP
 * (Cling's fork, in the build) does not have: the configuration of the UPnP stack that
 * AndroidUpnpServiceImpl runs. Like Cling's, it skips jUPnP's check for the Android runtime (jUPnP
 * would refuse to start, also under Robolectric) and listens on ephemeral ports. It uses the network
 * interfaces jUPnP picks (a phone's Wi-Fi; jUPnP skips loopback). jUPnP's Jetty transport is not in
 * the build, so HTTP goes through the JDK client and server of the renderer stand-in.
 *
 * Setting: -Dupnp.loopback=true binds the stack to the loopback interface instead (the renderer
 * stand-in's loopback address factory), so that SSDP search and control reach the renderer
 * stand-in on this machine.
 */
package org.jupnp.android;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamServer;

import renderer.HttpServerStreamServer;
import renderer.LoopbackConfiguration;
import renderer.UrlConnectionStreamClient;

public class AndroidUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {

    /** Setting: "true" keeps UPnP on the loopback interface. */
    public static final String LOOPBACK_PROPERTY = "upnp.loopback";

    /**
     * Cling's Android configuration also runs registry maintenance every 3000 ms and uses SAX and
     * pull XML processors. This one keeps jUPnP's defaults, including 1000 ms.
     */
    public AndroidUpnpServiceConfiguration() {
        super(0, 0, false);
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        if (Boolean.getBoolean(LOOPBACK_PROPERTY)) {
            return new LoopbackConfiguration.LoopbackAddressFactory(streamListenPort, multicastResponsePort);
        }
        return super.createNetworkAddressFactory(streamListenPort, multicastResponsePort);
    }

    @Override
    public StreamClient createStreamClient() {
        return new UrlConnectionStreamClient(getSyncProtocolExecutorService());
    }

    @Override
    public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
        return new HttpServerStreamServer(networkAddressFactory.getStreamListenPort());
    }
}
