/*
 * Part of the DLNA renderer stand-in (see Renderer): a jUPnP StreamServer on the JDK's
 * com.sun.net.httpserver, standing in for jUPnP's Jetty servlet server (Jetty is not in the build).
 * It serves the descriptions, the SOAP control and the GENA subscriptions of local devices.
 */
package renderer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.jupnp.model.message.Connection;
import org.jupnp.transport.Router;
import org.jupnp.transport.impl.HttpExchangeUpnpStream;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.StreamServer;
import org.jupnp.transport.spi.StreamServerConfiguration;

/**
 * Serves jUPnP stream requests with the JDK's com.sun.net.httpserver: init binds to the given
 * address and port and sends every path to an HttpExchangeUpnpStream on the router's stream
 * executor, run starts serving, and stop halts at once. getPort needs init first.
 */
public class HttpServerStreamServer implements StreamServer<StreamServerConfiguration> {

    private final int listenPort;
    private HttpServer server;

    public HttpServerStreamServer(int listenPort) {
        this.listenPort = listenPort;
    }

    @Override
    public synchronized void init(InetAddress bindAddress, Router router) throws InitializationException {
        try {
            server = HttpServer.create(new InetSocketAddress(bindAddress, listenPort), 0);
        } catch (IOException e) {
            throw new InitializationException("Could not open an HTTP server on " + bindAddress, e);
        }
        server.setExecutor(router.getConfiguration().getStreamServerExecutorService());
        server.createContext("/", exchange -> new HttpExchangeUpnpStream(router.getProtocolFactory(), exchange) {
            @Override
            protected Connection createConnection() {
                return new ExchangeConnection(exchange);
            }
        }.run());
    }

    @Override
    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    @Override
    public StreamServerConfiguration getConfiguration() {
        return () -> listenPort;
    }

    @Override
    public synchronized void run() {
        server.start();
    }

    @Override
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static final class ExchangeConnection implements Connection {
        private final HttpExchange exchange;

        ExchangeConnection(HttpExchange exchange) {
            this.exchange = exchange;
        }

        @Override
        public boolean isOpen() {
            return true;
        }

        @Override
        public InetAddress getRemoteAddress() {
            return exchange.getRemoteAddress().getAddress();
        }

        @Override
        public InetAddress getLocalAddress() {
            return exchange.getLocalAddress().getAddress();
        }
    }
}
