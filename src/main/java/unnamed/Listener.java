/*
 * Receives events; the nested NoOpListener singleton ignores every event it is given.
 */
package unnamed;

public interface Listener {
    void onEvent(Event event);

    final class NoOpListener implements Listener {
        public static final NoOpListener INSTANCE = new NoOpListener();
        @Override
        public void onEvent(Event event) {
        }
    }
}
