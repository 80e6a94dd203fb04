/*
 * Marker type that adds no members to Annotations.
 */
package unnamed;

public interface QualifierHolder extends Annotations {
}
