package unnamed;

/**
 * Holds a value that may be initialized later.
 */
public interface LazyValue<T> {

    T getValue();

    /**
     * Tells whether the value has been initialized yet.
     */
    boolean isInitialized();
}
