/*
 * Sends the AVTransport Play action to a DLNA renderer through the jUPnP Play callback. When the
 * renderer accepts it, the shared poller's polling flag is set and its poll thread is started. A
 * refused Play is only logged, so polling and the mini controller stay as they were.
 */
package unnamed;

import android.util.Log;

import co.solvaza.library.managers.EventManager;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Service;
import org.jupnp.support.avtransport.callback.Play;

/**
 * Play (speed 1). Once the renderer plays, the poller polls its position and state and the mini
 * controller shows.
 */
public final class PlayAction extends Play {
    private final AvTransportPoller poller;

    public PlayAction(Service service, AvTransportPoller poller) {
        super(service);
        this.poller = poller;
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        poller.polling = true;
        // A Thread can be started only once, and a second start() throws
        // IllegalThreadStateException. So after a later successful Play, only the polling flag is
        // set again.
        if (poller.pollThread.getState() == Thread.State.NEW) {
            poller.pollThread.start();
        }
        EventManager.post(new MiniControllerEvent());
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
        Log.d("AvTransportPoller", "Play failed: " + message);
    }
}
