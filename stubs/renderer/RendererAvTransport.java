/*
 * Part of the DLNA renderer stand-in (see Renderer): the AVTransport:1 service of the stand-in TV.
 * jUPnP's AbstractAVTransportService declares the service (its SCPD and SOAP binding); this class
 * does what a TV does with the actions the app sends: SetAVTransportURI keeps the URI and the
 * DIDL-Lite metadata, Play fetches the media URL over HTTP and keeps what came back, Pause and Stop
 * change the state, GetTransportInfo/GetPositionInfo/GetMediaInfo report it.
 */
package renderer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jupnp.model.ModelUtil;
import org.jupnp.model.types.ErrorCode;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.support.avtransport.AVTransportErrorCode;
import org.jupnp.support.avtransport.AVTransportException;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;
import org.jupnp.support.model.TransportStatus;

/**
 * Keeps the last URI and metadata under this object's lock. Play from STOPPED starts a daemon
 * thread that fetches the URI once, then stores status, type and bytes and calls notifyAll, which
 * wakes awaitFetch. Unlike a TV, it decodes nothing: the position is wall-clock time since Play
 * minus pauses, the duration is always reported as 00:00:00, and only instance 0 is accepted.
 */
class RendererAvTransport extends AbstractAVTransportService {

    /** The renderer does not read the media, so it knows no duration. */
    private static final String UNKNOWN_DURATION = "00:00:00";

    private final Renderer.Log log;

    private String uri;
    private String metadata;
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private long playingSince;
    private long playedMillis;

    // What the last Play fetched.
    private boolean fetched;
    private int status;
    private String contentType;
    private byte[] received;

    RendererAvTransport(Renderer.Log log) {
        this.log = log;
    }

    @Override
    public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
        return new UnsignedIntegerFourBytes[]{getDefaultInstanceID()};
    }

    @Override
    public synchronized void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI,
                                               String currentURIMetaData) throws AVTransportException {
        checkInstance(instanceId);
        log.line("SetAVTransportURI " + currentURI);
        uri = currentURI;
        metadata = currentURIMetaData;
        state = TransportState.STOPPED;
        playedMillis = 0;
    }

    @Override
    public synchronized void play(UnsignedIntegerFourBytes instanceId, String speed) throws AVTransportException {
        checkInstance(instanceId);
        if (uri == null) {
            throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "No media");
        }
        log.line("Play");
        if (state == TransportState.STOPPED) {
            // From the start: the media is read again. From a pause it goes on as it was.
            fetched = false;
            final String url = uri;
            Thread fetch = new Thread(() -> fetch(url), "renderer-fetch");
            fetch.setDaemon(true);
            fetch.start();
        }
        if (state != TransportState.PLAYING) {
            state = TransportState.PLAYING;
            playingSince = System.currentTimeMillis();
        }
    }

    @Override
    public synchronized void pause(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        checkInstance(instanceId);
        if (state != TransportState.PLAYING) {
            throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "Not playing");
        }
        log.line("Pause");
        playedMillis += System.currentTimeMillis() - playingSince;
        state = TransportState.PAUSED_PLAYBACK;
    }

    @Override
    public synchronized void stop(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        checkInstance(instanceId);
        log.line("Stop");
        state = uri == null ? TransportState.NO_MEDIA_PRESENT : TransportState.STOPPED;
        playedMillis = 0;
    }

    @Override
    public synchronized TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        checkInstance(instanceId);
        return new TransportInfo(state, TransportStatus.OK, "1");
    }

    @Override
    public synchronized PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        checkInstance(instanceId);
        String time = ModelUtil.toTimeString(positionMillis() / 1000);
        // Integer.MAX_VALUE is the UPnP value for "counter not implemented".
        return new PositionInfo(uri == null ? 0 : 1, UNKNOWN_DURATION, orEmpty(metadata), orEmpty(uri),
                time, time, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public synchronized MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        checkInstance(instanceId);
        return new MediaInfo(orEmpty(uri), orEmpty(metadata), new UnsignedIntegerFourBytes(uri == null ? 0 : 1),
                UNKNOWN_DURATION, StorageMedium.NETWORK);
    }

    @Override
    public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        checkInstance(instanceId);
        return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
    }

    @Override
    public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        checkInstance(instanceId);
        return new TransportSettings();
    }

    @Override
    protected synchronized TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
        switch (state) {
            case PLAYING:
                return new TransportAction[]{TransportAction.Pause, TransportAction.Stop};
            case PAUSED_PLAYBACK:
                return new TransportAction[]{TransportAction.Play, TransportAction.Stop};
            case STOPPED:
                return new TransportAction[]{TransportAction.Play};
            default:
                return new TransportAction[0];
        }
    }

    @Override
    public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData)
            throws AVTransportException {
        // SetNextAVTransportURI, Record, Seek, Next, Previous, SetPlayMode and
        // SetRecordQualityMode all fail here with the optional-action error, where a real renderer
        // may carry them out, so a control point that seeks gets a SOAP fault.
        throw notImplemented();
    }

    @Override
    public void record(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        throw notImplemented();
    }

    @Override
    public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) throws AVTransportException {
        throw notImplemented();
    }

    @Override
    public void next(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        throw notImplemented();
    }

    @Override
    public void previous(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        throw notImplemented();
    }

    @Override
    public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) throws AVTransportException {
        throw notImplemented();
    }

    @Override
    public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode)
            throws AVTransportException {
        throw notImplemented();
    }

    synchronized String uri() {
        return uri;
    }

    synchronized String metadata() {
        return metadata;
    }

    synchronized TransportState state() {
        return state;
    }

    synchronized byte[] received() {
        return received;
    }

    synchronized String contentType() {
        return contentType;
    }

    synchronized int status() {
        return status;
    }

    synchronized boolean awaitFetch(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!fetched) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    /** Reads the media as a TV does: one GET from the start, asking for a range. */
    private void fetch(String url) {
        int fetchStatus = 0;
        String fetchType = null;
        byte[] bytes = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // One GET reads the whole body into memory before anything is stored, unlike a TV,
            // which streams and may send further ranged requests; when the connection throws, the
            // stored status stays 0 and the bytes stay null.
            connection.setRequestProperty("Range", "bytes=0-");
            try {
                fetchStatus = connection.getResponseCode();
                fetchType = connection.getContentType();
                try (InputStream in = fetchStatus < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    bytes = in == null ? new byte[0] : in.readAllBytes();
                }
            } finally {
                connection.disconnect();
            }
            log.line("Fetched " + url + ": " + fetchStatus + ", " + bytes.length + " bytes, " + fetchType);
        } catch (IOException e) {
            log.line("Fetching " + url + " failed: " + e);
        }
        synchronized (this) {
            status = fetchStatus;
            contentType = fetchType;
            received = bytes;
            fetched = true;
            notifyAll();
        }
    }

    private long positionMillis() {
        return state == TransportState.PLAYING
                ? playedMillis + System.currentTimeMillis() - playingSince
                : playedMillis;
    }

    private static void checkInstance(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        if (instanceId.getValue() != 0) {
            throw new AVTransportException(AVTransportErrorCode.INVALID_INSTANCE_ID);
        }
    }

    private static AVTransportException notImplemented() {
        return new AVTransportException(ErrorCode.OPTIONAL_ACTION, "Not implemented by the stand-in renderer");
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
