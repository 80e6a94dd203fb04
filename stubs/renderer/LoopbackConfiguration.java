/*
 * Part of the DLNA renderer stand-in (see Renderer): a jUPnP configuration that keeps all UPnP
 * traffic on this machine. jUPnP's own address factory skips the loopback interface, and its
 * default transport needs Jetty, which is not in the build; this one binds to 127.0.0.1 on `lo`
 * and talks HTTP with the JDK's HttpServer and HttpURLConnection. A control point (a test's, or the
 * app's under Robolectric) that uses this configuration finds the renderer on loopback.
 */
package renderer;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamServer;

public class LoopbackConfiguration extends DefaultUpnpServiceConfiguration {

    public LoopbackConfiguration() {
        // Ephemeral ports. No runtime check: under Robolectric android.os.Build is on the class path
        // and jUPnP would otherwise refuse to start, asking for its (absent) Android configuration.
        super(0, 0, false);
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        return new LoopbackAddressFactory(streamListenPort, multicastResponsePort);
    }

    @Override
    public StreamClient createStreamClient() {
        return new UrlConnectionStreamClient(getSyncProtocolExecutorService());
    }

    @Override
    public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
        return new HttpServerStreamServer(networkAddressFactory.getStreamListenPort());
    }

    /** Uses the loopback interface and its IPv4 address only. */
    public static class LoopbackAddressFactory extends NetworkAddressFactoryImpl {

        public LoopbackAddressFactory(int streamListenPort, int multicastResponsePort) {
            super(streamListenPort, multicastResponsePort);
        }

        @Override
        protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
            return iface.isUp() && iface.isLoopback();
        }

        @Override
        protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
            return address instanceof Inet4Address && address.isLoopbackAddress();
        }
    }
}
