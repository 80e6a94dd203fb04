/*
 * Receives an asynchronous result through resumeWith and exposes the context it runs in.
 */
package unnamed;

public interface Continuation2<T> {
    ContinuationContext getContext();

    void resumeWith(Object result);
}
