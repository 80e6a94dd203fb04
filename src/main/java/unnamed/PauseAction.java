/*
 * Sends the UPnP AVTransport Pause action to the given service. Success keeps the parent's
 * handling, and a failure is only logged under the poller's tag.
 */
package unnamed;

import android.util.Log;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Service;
import org.jupnp.support.avtransport.callback.Pause;

/**
 * Pause.
 */
public final class PauseAction extends Pause {

    public PauseAction(Service service) {
        super(service);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
        Log.d("AvTransportPoller", "Pause failed: " + message);
    }
}
