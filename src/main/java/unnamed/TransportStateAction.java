/*
 * A jUPnP GetTransportInfo call made for the poller. On an answer, it writes the current transport
 * state into the poller's shared state object, posts that same object to stateLiveData, then
 * reports success to the optional handler. On failure, only the handler is told, and the poller's
 * state stays as it was.
 */
package unnamed;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Service;
import org.jupnp.support.avtransport.callback.GetTransportInfo;
import org.jupnp.support.model.TransportInfo;

import kotlin.jvm.functions.Function4;

/**
 * GetTransportInfo: keeps the transport state in the poller's state, posts it to stateLiveData and
 * hands the outcome to the handler, when there is one.
 */
public final class TransportStateAction extends GetTransportInfo {
    private final Function4 handler;
    private final AvTransportPoller poller;

    public TransportStateAction(Service service, Function4 handler, AvTransportPoller poller) {
        super(service);
        this.handler = handler;
        this.poller = poller;
    }

    @Override
    public void received(ActionInvocation<?> invocation, TransportInfo transportInfo) {
        poller.state.transportState = transportInfo.getCurrentTransportState();
        poller.stateLiveData.postValue(poller.state);
        if (handler != null) {
            // Success passes null for both the response and the message, and true as the last
            // argument.
            handler.invoke(invocation, null, null, true);
        }
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
        if (handler != null) {
            handler.invoke(invocation, response, message, false);
        }
    }
}
