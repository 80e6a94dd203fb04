/*
 * A Runnable that, when run, hands its callback to the SynchronizationContext for execution.
 * Within this class, runnable and delay are read only by toString.
 */
package unnamed;

/**
 * Scheduled callback.
 */
public class ScheduledCallback implements Runnable {

    public final SynchronizationContext context;
    public final SynchronizationContext.SynchronizationContextCallback callback;
    public final Runnable runnable;
    public final long delay;

    public ScheduledCallback(SynchronizationContext context,
                      SynchronizationContext.SynchronizationContextCallback callback,
                      Runnable runnable,
                      long delay) {
        this.context = context;
        this.callback = callback;
        this.runnable = runnable;
        this.delay = delay;
    }

    @Override
    public void run() {
        // The stored runnable is not run here; only callback is passed to execute.
        context.execute(callback);
    }

    @Override
    public String toString() {
        return runnable.toString() + "(scheduled in SynchronizationContext with delay of " + delay + ")";
    }
}
