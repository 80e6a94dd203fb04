/*
 * Runnable that delivers one stored error to the listener wrapped by a TransportListener;
 * TransportListener.onError posts it to the transport executor.
 */
package unnamed;

public class ErrorNotifier implements Runnable {
    public final TransportListener outer;

    public final Throwable error;

    public ErrorNotifier(TransportListener outer, Throwable error) {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public void run() {
        outer.listener.onError(error);
    }
}
