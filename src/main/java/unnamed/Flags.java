/*
 * Accepts two booleans but keeps neither, so every instance is stateless.
 */
package unnamed;

public final class Flags {
    public Flags(boolean first, boolean second) {
    }
}
