/*
 * Declares a single getter that supplies a Value to its callers.
 */
package unnamed;

public interface ValueSupplier {

  Value getValue();

}
