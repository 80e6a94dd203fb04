/*
 * Stand-in for a DLNA TV (a UPnP MediaRenderer:1 with AVTransport:1, RenderingControl:1 and
 * ConnectionManager:1), so that the app's DLNA discovery and casting can run on this machine: the
 * project has no TV. It runs on loopback only (see LoopbackConfiguration): it answers SSDP M-SEARCH
 * on 239.255.255.250:1900 over `lo`, serves its descriptions and SOAP control on 127.0.0.1, and on
 * Play fetches the media URL as a TV would (see RendererAvTransport). jUPnP does the UPnP work.
 *
 * From a shell:  mvn -q compile exec:java -Dexec.mainClass=renderer.Renderer [-Drenderer.name="Den TV"]
 * From a test:   Renderer tv = Renderer.start("Den TV"); ... tv.awaitReceived(5000); tv.received(); tv.stop();
 */
package renderer;

import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.NetworkAddress;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.DLNADoc;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.avtransport.lastchange.AVTransportLastChangeParser;
import org.jupnp.support.connectionmanager.ConnectionManagerService;
import org.jupnp.support.lastchange.LastChangeAwareServiceManager;
import org.jupnp.support.model.Channel;
import org.jupnp.support.model.ProtocolInfos;
import org.jupnp.support.model.TransportState;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;
import org.jupnp.support.renderingcontrol.RenderingControlErrorCode;
import org.jupnp.support.renderingcontrol.RenderingControlException;
import org.jupnp.support.renderingcontrol.lastchange.RenderingControlLastChangeParser;

/**
 * Builds one jUPnP LocalDevice with the three services, starts a UpnpService on the loopback
 * configuration and adds the device, so the device is announced from construction until stop().
 * The getters only read back what the single shared RendererAvTransport recorded. Unlike a real
 * TV, nothing is played or heard: the RenderingControl instance keeps only the volume (starting at
 * 50) and mute it was last given, for instance 0 and the Master channel only, and changes no
 * sound.
 */
public final class Renderer {

    /** Setting: the friendly name the renderer announces. */
    public static final String NAME_PROPERTY = "renderer.name";
    public static final String DEFAULT_NAME = "Stand-in Renderer";

    interface Log {
        void line(String line);
    }

    private final String name;
    private final LocalDevice device;
    private final RendererAvTransport avTransport;
    private final UpnpService upnpService;

    /** Starts a renderer named by the setting renderer.name (default "Stand-in Renderer"). */
    public static Renderer start() {
        return start(System.getProperty(NAME_PROPERTY, DEFAULT_NAME));
    }

    public static Renderer start(String name) {
        return new Renderer(name, line -> {
        });
    }

    private Renderer(String name, Log log) {
        this.name = name;
        avTransport = new RendererAvTransport(log);
        try {
            device = new LocalDevice(
                    new DeviceIdentity(new UDN(UUID.nameUUIDFromBytes(("renderer/" + name).getBytes(StandardCharsets.UTF_8)))),
                    new UDADeviceType("MediaRenderer", 1),
                    new DeviceDetails(name, new ManufacturerDetails("Stand-in"),
                            new ModelDetails("Stand-in Renderer", "DLNA renderer stand-in for runs and tests", "1"),
                            new DLNADoc[]{new DLNADoc("DMR", DLNADoc.Version.V1_5)}, null),
                    new LocalService[]{avTransportService(avTransport), renderingControlService(), connectionManagerService()});
        } catch (Exception e) {
            throw new IllegalStateException("Could not build the renderer device", e);
        }
        upnpService = new UpnpServiceImpl(new LoopbackConfiguration());
        upnpService.startup();
        upnpService.getRegistry().addDevice(device);
    }

    public void stop() {
        upnpService.shutdown();
    }

    public String name() {
        return name;
    }

    public LocalDevice device() {
        return device;
    }

    /** Where a control point reads the device description, e.g. http://127.0.0.1:41234/dev/uuid:.../desc */
    public URL descriptionUrl() {
        try {
            List<NetworkAddress> servers = upnpService.getRouter().getActiveStreamServers(InetAddress.getLoopbackAddress());
            return new URL("http", "127.0.0.1", servers.get(0).getPort(),
                    upnpService.getConfiguration().getNamespace().getDescriptorPathString(device));
        } catch (Exception e) {
            throw new IllegalStateException("The renderer has no stream server", e);
        }
    }

    /** CurrentURI of the last SetAVTransportURI, or null. */
    public String lastUri() {
        return avTransport.uri();
    }

    /** CurrentURIMetaData (DIDL-Lite) of the last SetAVTransportURI, or null. */
    public String lastMetadata() {
        return avTransport.metadata();
    }

    /** NO_MEDIA_PRESENT, STOPPED, PLAYING or PAUSED_PLAYBACK, as the actions set it. */
    public TransportState state() {
        return avTransport.state();
    }

    /** Waits until the media fetched by the last Play has been read; false on timeout. */
    public boolean awaitReceived(long timeoutMillis) throws InterruptedException {
        return avTransport.awaitFetch(timeoutMillis);
    }

    /** The bytes the last Play fetched (null before any, or when the fetch failed). */
    public byte[] received() {
        return avTransport.received();
    }

    public int receivedCount() {
        byte[] received = avTransport.received();
        return received == null ? 0 : received.length;
    }

    /** Content-Type of the fetched media. */
    public String contentType() {
        return avTransport.contentType();
    }

    /** HTTP status of the fetch (206 or 200 when it worked, 0 when the connection failed). */
    public int receivedStatus() {
        return avTransport.status();
    }

    /** Runs a renderer until the process ends; the name is the arguments or the setting renderer.name. */
    public static void main(String[] args) throws InterruptedException {
        String name = args.length > 0 ? String.join(" ", args) : System.getProperty(NAME_PROPERTY, DEFAULT_NAME);
        Renderer renderer = new Renderer(name, System.out::println);
        Runtime.getRuntime().addShutdownHook(new Thread(renderer::stop));
        System.out.println("Renderer \"" + name + "\" is up: " + renderer.descriptionUrl());
        Thread.currentThread().join();
    }

    @SuppressWarnings("unchecked")
    private static LocalService<RendererAvTransport> avTransportService(RendererAvTransport impl) {
        LocalService<RendererAvTransport> service = new AnnotationLocalServiceBinder().read(AbstractAVTransportService.class);
        service.setManager(new LastChangeAwareServiceManager<RendererAvTransport>(service, new AVTransportLastChangeParser()) {
            @Override
            protected RendererAvTransport createServiceInstance() {
                return impl;
            }
        });
        return service;
    }

    @SuppressWarnings("unchecked")
    private static LocalService<Volume> renderingControlService() {
        LocalService<Volume> service = new AnnotationLocalServiceBinder().read(AbstractAudioRenderingControl.class);
        service.setManager(new LastChangeAwareServiceManager<Volume>(service, new RenderingControlLastChangeParser()) {
            @Override
            protected Volume createServiceInstance() {
                return new Volume();
            }
        });
        return service;
    }

    @SuppressWarnings("unchecked")
    private static LocalService<ConnectionManagerService> connectionManagerService() {
        LocalService<ConnectionManagerService> service = new AnnotationLocalServiceBinder().read(ConnectionManagerService.class);
        // The sink list has one entry with wildcards for network, content format and extra info,
        // so a control point's format check passes for any media type, whereas a real renderer's
        // sink list names only the formats it can decode.
        service.setManager(new DefaultServiceManager<ConnectionManagerService>(service, null) {
            @Override
            protected ConnectionManagerService createServiceInstance() {
                // A sink for any media over HTTP.
                return new ConnectionManagerService(new ProtocolInfos(), new ProtocolInfos("http-get:*:*:*"));
            }
        });
        return service;
    }

    /** RenderingControl: keeps the volume and mute it is given. */
    private static final class Volume extends AbstractAudioRenderingControl {
        private int volume = 50;
        private boolean mute;

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{getDefaultInstanceID()};
        }

        @Override
        protected Channel[] getCurrentChannels() {
            return new Channel[]{Channel.Master};
        }

        @Override
        public synchronized boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName)
                throws RenderingControlException {
            check(instanceId, channelName);
            return mute;
        }

        @Override
        public synchronized void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute)
                throws RenderingControlException {
            check(instanceId, channelName);
            mute = desiredMute;
        }

        @Override
        public synchronized UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName)
                throws RenderingControlException {
            check(instanceId, channelName);
            return new UnsignedIntegerTwoBytes(volume);
        }

        @Override
        public synchronized void setVolume(UnsignedIntegerFourBytes instanceId, String channelName,
                                           UnsignedIntegerTwoBytes desiredVolume) throws RenderingControlException {
            check(instanceId, channelName);
            volume = desiredVolume.getValue().intValue();
        }

        private void check(UnsignedIntegerFourBytes instanceId, String channelName) throws RenderingControlException {
            if (instanceId.getValue() != 0) {
                throw new RenderingControlException(RenderingControlErrorCode.INVALID_INSTANCE_ID);
            }
            getChannel(channelName);
        }
    }
}
