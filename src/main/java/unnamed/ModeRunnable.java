/*
 * Two Runnable singletons whose mode picks the work. Mode 0 clears the pending scheduled flush and
 * flushes the event queue for the timer unless flushing is explicit-only. Every other mode runs
 * DeferredTask.execute().
 */
package unnamed;

public final class ModeRunnable extends Object implements Runnable {
    public static final ModeRunnable timerTask = new ModeRunnable(0);
    public static final ModeRunnable fallbackTask = new ModeRunnable(1);
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    EventQueue.scheduledFuture = null;
                    EventLoggerImpl.Companion.getFlushBehavior();
                    // Timer-driven flush, skipped when only explicit flushes are allowed
                    if (EventLoggerImpl.flushBehavior != ((EventLogger.FlushBehavior) null).EXPLICIT_ONLY) {
                        EventQueue.flushAndWait(FlushReason.TIMER);
                    }
                    return;
                }
            // Reached by fallbackTask (mode 1) and by any other non-zero mode.
            default:
                DeferredTask.execute();
                return;
        }
    }

    public ModeRunnable(int mode) {
        this.mode = mode;
    }
}
