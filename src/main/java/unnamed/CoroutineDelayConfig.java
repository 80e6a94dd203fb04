/*
 * Chooses once, when the class loads, which Delay implementation backs main-thread delays, based
 * on the kotlinx.coroutines.main.delay system property, which defaults to false.
 */
package unnamed;

public final class CoroutineDelayConfig {

    public static final boolean useMainDelay;

    public static final Delay mainDelayDispatcher;

    static {
        boolean property = SystemProps.getBoolean("kotlinx.coroutines.main.delay", false);
        useMainDelay = property;
        if (!property) {
            mainDelayDispatcher = DefaultDelay.INSTANCE;
        } else {
            DefaultScheduler scheduler = Defaults.DEFAULT_SCHEDULER;
            MainDispatcher dispatcher = MainDispatcherHolder.dispatcher;
            dispatcher.checkAvailable();
            // Falls back to DefaultDelay when the main dispatcher does not itself implement Delay.
            mainDelayDispatcher = !(dispatcher instanceof Delay) ? DefaultDelay.INSTANCE : (Delay) dispatcher;
        }
    }

}
