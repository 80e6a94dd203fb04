/*
 * Adds no members to Element; it serves only as a distinct type.
 */
package unnamed;

public interface Marker extends Element {
}
