/*
 * Volatile, so a value written on one thread is seen by reads on others. It is NO_MEDIA_PRESENT
 * until the first read.
 */
package unnamed;

import org.jupnp.support.model.TransportState;

/**
 * The renderer's transport state as AvTransportPoller last read it (GetTransportInfo).
 */
public final class PlaybackState {
    public volatile TransportState transportState = TransportState.NO_MEDIA_PRESENT;
}
