package unnamed;

/**
 * A value that can be combined with another instance of the same kind.
 */
public abstract class Mergeable<T extends Mergeable<T>> {

  /**
   * Combines this value with incoming of the same kind and returns a T.
   */
  public abstract T combine(T incoming);

  public abstract KClass<? extends T> createChain();

  public abstract T scale(T other);
}
