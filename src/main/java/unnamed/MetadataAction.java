/*
 * The success handler queues a PlayAction on the poller's dispatcher. The failure handler only
 * logs, so no Play is sent for a URI the renderer rejected.
 */
package unnamed;

import android.util.Log;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Service;
import org.jupnp.support.avtransport.callback.SetAVTransportURI;

/**
 * SetAVTransportURI with the DIDL-Lite metadata. Once the renderer has the URI, Play follows.
 */
public final class MetadataAction extends SetAVTransportURI {
    private final Service service;
    private final AvTransportPoller poller;

    public MetadataAction(Service service, String url, AvTransportPoller poller, String metadata) {
        super(service, url, metadata);
        // Kept here because PlayAction is built for the same service as this action.
        this.service = service;
        this.poller = poller;
    }

    @Override
    public void success(ActionInvocation invocation) {
        // The parent's success handling runs first, and only then is Play queued.
        super.success(invocation);
        poller.dispatcher.execute(new PlayAction(service, poller));
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
        Log.d("AvTransportPoller", "SetAVTransportURI failed: " + message);
    }
}
