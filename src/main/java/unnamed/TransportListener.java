/*
 * Instead of calling the wrapped deframer listener directly, the byte-ready, flush and error
 * callbacks are each wrapped in a Runnable and handed to the transport executor, which makes the
 * call when it runs the task. queueStreams is the exception: it drains the producer into the local
 * pending queue on the caller's thread.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Forwards listener callbacks onto the transport executor.
 */
public final class TransportListener implements MessageDeframer.Listener {

    public final MessageDeframer.Listener listener;

    /**
     * Executor that runs listener callbacks.
     */
    public final TransportListener.TransportExecutor transportExecutor;

    public final Queue<InputStream> pending = new ArrayDeque<>();

    public TransportListener(MessageDeframer.Listener listener, TransportListener.TransportExecutor transportExecutor) {
        // A null listener or executor fails here with NullPointerException naming the argument,
        // not later inside a posted callback.
        this.listener = Preconditions.checkNotNull(listener, "listener");
        this.transportExecutor = Preconditions.checkNotNull(transportExecutor, "transportExecutor");
    }

    @Override
    public void queueStreams(StreamListener.MessageProducer producer) {
        // Pulls until next returns null, so a producer holding three streams gives three adds and
        // ends on the fourth call.
        while (true) {
            InputStream stream = producer.next();
            if (stream == null) break;
            pending.add(stream);
        }
    }

    @Override
    public void onBytesReady(final int numBytes) {
        transportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onBytesReady(numBytes);
            }
        });
    }

    @Override
    public void onError(Throwable t) {
        transportExecutor.execute(new ErrorNotifier(this, t));
    }

    @Override
    public void onFlushed(final boolean notify) {
        transportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onFlushed(notify);
            }
        });
    }

    /**
     * Runs callbacks in transport thread
     */
    public interface TransportExecutor {
        void execute(Runnable runnable);
    }
}
