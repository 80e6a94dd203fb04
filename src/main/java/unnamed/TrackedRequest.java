package unnamed;

/**
 * Tracks the status of a single request.
 */
public interface TrackedRequest {

    boolean isRunning();

    /**
     * Starts the request; the query methods report its state afterwards.
     */
    void begin();

    boolean isComplete();

    boolean isCancelled();

    void pause();

    void clear();
}
