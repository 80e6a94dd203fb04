/*
 * The test runs two local servers: a renderer started by name and a small HTTP server that serves
 * fixed bytes at /clip.mp4. The test builds and binds the discovery service, starts a search and
 * waits for a device with the renderer's friendly name. It then drives that device through
 * AvTransportPoller with a URL on the HTTP server. Discovery, the fetch and state changes happen
 * on other threads, so the checks poll through within. tearDown destroys the service only if the
 * test created it, then stops both servers.
 */
package co.solvaza.castandroid.libs.upnp.discovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.model.meta.Device;
import org.jupnp.support.model.TransportState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import renderer.Renderer;
import unnamed.AvTransportPoller;

/**
 * With UPnP on loopback (-Dupnp.loopback=true), the app's discovery service finds the renderer
 * stand-in by SSDP search, and AvTransportPoller casts a URL served on 127.0.0.1 to it (Stop,
 * SetAVTransportURI, Play), polls its state and pauses it.
 */
@RunWith(RobolectricTestRunner.class)
public class UPnpDiscoveryServiceTest {

    /**
     * The bytes need not be a real video; the test only checks that the renderer fetched exactly
     * these bytes.
     */
    private static final byte[] MEDIA = "not really a video".getBytes(StandardCharsets.UTF_8);

    private Renderer renderer;
    private HttpServer media;
    private ServiceController<UPnpDiscoveryService> service;

    @Before
    public void setUp() throws Exception {
        // Set before anything starts and cleared in tearDown.
        System.setProperty("upnp.loopback", "true");
        renderer = Renderer.start("Den TV");
        // Port 0 lets the system pick a free port; the real port is read back with getAddress when
        // the URL is built.
        media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        media.createContext("/clip.mp4", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            // The length sent matches the body written, so the response has a fixed length.
            exchange.sendResponseHeaders(200, MEDIA.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(MEDIA);
            }
        });
        media.start();
    }

    @After
    public void tearDown() {
        if (service != null) {
            // service stays null if the test failed before building it, and destroy is then
            // skipped.
            service.destroy();
        }
        renderer.stop();
        media.stop(0);
        System.clearProperty("upnp.loopback");
    }

    @Test
    public void findsTheRendererAndCastsToIt() throws Exception {
        service = Robolectric.buildService(UPnpDiscoveryService.class).create();
        // The binder returned by onBind is cast to the UPnP service interface to reach its
        // registry and control point.
        AndroidUpnpService upnp = (AndroidUpnpService) service.get().onBind(new Intent());
        // The search only sends the request. Answers arrive later, which is why the check below
        // polls.
        upnp.getControlPoint().search();
        // A one-element array lets the lambda store the match, since a lambda can only capture
        // effectively final locals.
        Device[] tv = new Device[1];
        assertTrue("renderer found", within(() -> {
            for (Device device : upnp.getRegistry().getDevices()) {
                // Matched by friendly name; if several devices match, the last one seen is kept.
                if ("Den TV".equals(device.getDetails().getFriendlyName())) {
                    tv[0] = device;
                }
            }
            return tv[0] != null;
        }));

        AvTransportPoller poller = new AvTransportPoller(tv[0], upnp.getControlPoint());
        InetSocketAddress address = media.getAddress();
        // Built from the media server's host string and bound port; with port 40000, the URL ends
        // in :40000/clip.mp4.
        poller.sendTrackMetadata("http://" + address.getHostString() + ":" + address.getPort() + "/clip.mp4");
        // Waits up to 5000 ms for the renderer to fetch the URL it was given.
        assertTrue("media fetched", renderer.awaitReceived(5000));
        assertArrayEquals(MEDIA, renderer.received());
        assertEquals(TransportState.PLAYING, renderer.state());
        assertTrue("state polled", within(() -> {
            // Drained on each check, so anything the poller posted to the main looper is delivered
            // before the value is read.
            shadowOf(Looper.getMainLooper()).idle();
            return poller.stateLiveData.getValue() != null
                    && poller.stateLiveData.getValue().transportState == TransportState.PLAYING;
        }));

        poller.pause();
        assertTrue("paused", within(() -> renderer.state() == TransportState.PAUSED_PLAYBACK));
        // Stops the poller before tearDown destroys the service and the servers.
        poller.stopPolling();
    }

    /** Checks the condition every 50 ms for up to 5 s. */
    private static boolean within(Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline. The condition is tried before the deadline is checked, so it
        // always runs at least once and returns at once when true.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // A real sleep, because the work being waited for runs on other threads.
            Thread.sleep(50);
        }
        return true;
    }
}
