/*
 * Asks a DLNA renderer for its position through the jUPnP GetPositionInfo callback. The elapsed
 * percentage is pushed into the poller's positionLiveData. A failure is only logged, so the last
 * posted value stays.
 */
package unnamed;

import android.util.Log;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Service;
import org.jupnp.support.avtransport.callback.GetPositionInfo;
import org.jupnp.support.model.PositionInfo;

/**
 * GetPositionInfo: posts the played part of the track (0..100) to the poller's positionLiveData.
 */
public final class PollAction extends GetPositionInfo {
    private final AvTransportPoller poller;

    public PollAction(AvTransportPoller poller, Service service) {
        super(service);
        this.poller = poller;
    }

    @Override
    public void received(ActionInvocation<?> invocation, PositionInfo positionInfo) {
        // postValue can be called from any thread, unlike setValue. The integer percent is widened
        // to double for positionLiveData.
        poller.positionLiveData.postValue((double) positionInfo.getElapsedPercent());
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
        Log.d("AvTransportPoller", "GetPositionInfo failed: " + message);
    }
}
