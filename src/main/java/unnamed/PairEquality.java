/*
 * A single-method contract that decides whether two TypeMarker values count as equal.
 */
package unnamed;

public interface PairEquality {
   boolean areEqual(TypeMarker first, TypeMarker second);
}
