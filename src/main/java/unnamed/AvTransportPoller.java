/*
 * Polls a UPnP renderer's AVTransport service from a dedicated thread and sends it transport
 * commands through a jupnp ControlPoint. Once pollThread is started, run executes a PollAction and
 * a TransportStateAction about once a second, until stopPolling clears the flag and interrupts the
 * sleep. sendTrackMetadata first issues a Stop through runAction. When that Stop completes,
 * successfully or not, polling ends and the handler builds DIDL-Lite metadata and executes a
 * MetadataAction carrying the URL. dispatchStateAction, pause, play and the metadata handler look
 * the service up again on each call and skip their action when it is absent.
 */
package unnamed;

import android.util.Log;
import android.util.Xml;

import androidx.lifecycle.MutableLiveData;

import java.io.StringWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.support.avtransport.callback.Stop;

import org.xmlpull.v1.XmlSerializer;

public final class AvTransportPoller implements Runnable {

    /**
     * Runs this object's run loop; the constructor only creates it, and stopPolling interrupts it.
     */
    public final Thread pollThread;
    /**
     * The device searched for the AVTransport service on every getAvTransport call.
     */
    public final Device controlPoint;
    /**
     * Executes every action and callback built by this class.
     */
    public final ControlPoint dispatcher;
    /**
     * Counts loop iterations and wraps so that PollAction sees values 1 to 6001; after 6000 the
     * increment gives 6001, and the modulo then resets it to 0.
     */
    public int tick;
    public final PlaybackState state = new PlaybackState();
    public final MutableLiveData<PlaybackState> stateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Double> positionLiveData = new MutableLiveData<>();
    /**
     * Sleep between iterations of the run loop.
     */
    public final long pollIntervalMs = 1000L;
    /**
     * Loop condition for run; once cleared, the loop exits at its next check.
     */
    public boolean polling = true;

    public AvTransportPoller(Device controlPoint, ControlPoint dispatcher) {
        this.controlPoint = controlPoint;
        this.dispatcher = dispatcher;
        pollThread = new Thread(this);
    }

    /**
     * Executes one TransportStateAction bound to this poller when the AVTransport service exists;
     * the handler and mask arguments are not read.
     */
    public static void dispatchStateAction(AvTransportPoller poller, Function4 handler, int mask) {
        Service service = poller.getAvTransport();
        if (service != null) {
            ControlPoint dispatcher = poller.dispatcher;
            TransportStateAction action = new TransportStateAction(service, null, poller);
            dispatcher.execute(action);
        }
    }

    /**
     * Searches by UDA service type on each call, so the result reflects the device's current
     * service list; returns null, after logging, when the device has none.
     */
    public final Service getAvTransport() {
        Service service = (Service)controlPoint.findService(new UDAServiceType("AVTransport"));
        if(service==null){
            Log.d("AvTransportPoller", "AVTransport is null");
        }else {
            Log.d("AvTransportPoller", "AVTransport: " + service);
        }
        return service;
    }

    /**
     * Metadata is sent only after the Stop issued by runAction finishes, because the sending code
     * lives in the handler that runAction's callback invokes on both success and failure.
     */
    public final void sendTrackMetadata(final String url){
        Intrinsics.checkNotNullParameter(url, "url");
        // Its four arguments (invocation, response, message, success flag) are ignored; only the
        // captured url and the poller are used.
        final class TrackMetadataHandler extends Lambda implements Function4 {
            TrackMetadataHandler() {
                super(4);
            }

            @Override
            public Object invoke(Object subscription, Object httpStatus, Object message, Object succeeded) {
                AvTransportPoller poller = AvTransportPoller.this;
                Log.d("AvTransportPoller", url);
                Service service = poller.getAvTransport();
                if (service != null) {
                    ControlPoint dispatcher = poller.dispatcher;
                    // Build the DIDL-Lite metadata sent along with the track URL
                    XmlSerializer serializer = Xml.newSerializer();
                    StringWriter writer = new StringWriter();
                    try {
                        serializer.setOutput(writer);
                        serializer.startDocument(null, null);
                        // Turns on indented output for the metadata text.
                        serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
                        serializer.startTag(null, "DIDL-Lite");
                        serializer.attribute(null, "xmlns", "urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/");
                        serializer.attribute(null, "xmlns:dc", "http://purl.org/dc/elements/1.1/");
                        serializer.attribute(null, "xmlns:upnp", "urn:schemas-upnp-org:metadata-1-0/upnp/");
                        serializer.attribute(null, "xmlns:dlna", "urn:schemas-dlna-org:metadata-1-0/");
                        serializer.startTag(null, "item");
                        // The item id, title, creator and class are fixed, and genre, album art
                        // and res stay empty; the URL travels to MetadataAction as a separate
                        // argument.
                        serializer.attribute(null, "id", "v-44");
                        serializer.attribute(null, "parentID", "");
                        serializer.attribute(null, "restricted", "1");
                        serializer.startTag(null, "dc:title");
                        serializer.text("videoplayback");
                        serializer.endTag(null, "dc:title");
                        serializer.startTag(null, "dc:creator");
                        serializer.text("&lt;unknown&gt;");
                        serializer.endTag(null, "dc:creator");
                        serializer.startTag(null, "upnp:genre");
                        serializer.text("");
                        serializer.endTag(null, "upnp:genre");
                        serializer.startTag(null, "upnp:albumArtURI");
                        serializer.attribute(null, "dlna:profileID", "JPEG_TN");
                        serializer.text("");
                        serializer.endTag(null, "upnp:albumArtURI");
                        serializer.startTag(null, "res");
                        serializer.text("");
                        serializer.endTag(null, "res");
                        serializer.startTag(null, "upnp:class");
                        serializer.text("object.item");
                        serializer.endTag(null, "upnp:class");
                        serializer.endTag(null, "item");
                        serializer.endTag(null, "DIDL-Lite");
                        serializer.endDocument();
                        serializer.flush();
                    } catch (Exception e) {
                        Log.e("TrackMetadata",
                                new StringBuilder("error occurred while creating xml file : ").append(e.toString()).toString());
                        e.printStackTrace();
                    }
                    String metadata = writer.toString();
                    Log.d("TrackMetadata", "TrackMetadata : " + metadata);
                    MetadataAction action = new MetadataAction(service, url, poller, metadata);
                    dispatcher.execute(action);
                }
                // Function4 has to return a value; Unit marks that there is none.
                return Unit.INSTANCE;
            }
        }
        TrackMetadataHandler handler = new TrackMetadataHandler();
        runAction(handler);
    }

    /**
     * Executes a Stop on the AVTransport service and, on either outcome, stops polling and then
     * calls action with the invocation, the response, the message and a success flag. On success
     * the response and the message are null. If dispatcher is null, nothing is executed and action
     * is never called. An exception while building or executing the callback is caught, and only
     * its message is logged.
     */
    public final void runAction(final Function4<? super ActionInvocation,
            ? super UpnpResponse, ? super String, ? super Boolean, Unit> action) {
        try {
            var dispatcher = this.dispatcher;
            if (dispatcher != null) {
                var service = getAvTransport();
                final class AvTransportCallback extends Stop {
                    AvTransportCallback(Service service) {
                        super(service);
                    }
                    @Override
                    public void failure(ActionInvocation subscription,
                                        UpnpResponse httpStatus, String message) {
                        // Polling ends before the caller's action runs, on failure as well as on
                        // success.
                        stopPolling();
                        if (action != null) {
                            action.invoke(subscription, httpStatus, message, false);
                        }
                    }
                    @Override
                    public void success(ActionInvocation subscription) {
                        // Keeps the Stop callback's own success handling before the extra steps.
                        super.success(subscription);
                        stopPolling();
                        if (action != null) {
                            action.invoke(subscription, null, null, true);
                        }

                    }
                }
                AvTransportCallback callback = new AvTransportCallback(service);
                dispatcher.execute(callback);
            }
        } catch (Exception e) {
            var msg = e.getMessage();
            if (msg != null) {
                Log.d("AvTransportPoller", msg);
            }
        }
    }

    /**
     * Pause and Play for the mini controller's play/pause button. Polling goes on and reports the
     * new state.
     */
    public final void pause() {
        Service service = getAvTransport();
        if (service != null) {
            dispatcher.execute(new PauseAction(service));
        }
    }

    public final void play() {
        Service service = getAvTransport();
        if (service != null) {
            // Unlike PauseAction, PlayAction also receives this poller.
            dispatcher.execute(new PlayAction(service, this));
        }
    }

    /**
     * The flag is cleared before the interrupt because the catch in run only logs; interrupting
     * alone would wake the sleep and the loop would go on polling.
     */
    public final void stopPolling() {
        polling = false;
        pollThread.interrupt();
    }

    @Override
    public void run() {
        // Each pass increments tick, issues a poll and a state action, wraps tick, and then sleeps
        // pollIntervalMs.
        while(polling) {
            try {
                tick++;
                dispatcher.execute(new PollAction(this, getAvTransport()));
                dispatchStateAction(this, null, 0);
                tick %= 6001;
                Thread.sleep(pollIntervalMs);
            } catch (InterruptedException e) {
                Log.d("AvTransportPoller", "State updater interrupt");
            }
        }
    }

}
