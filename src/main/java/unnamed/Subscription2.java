/*
 * Interface with a request that takes a long count, and a cancel operation.
 */
package unnamed;

public interface Subscription2 {

    void request(long n);

    void cancel();
}
