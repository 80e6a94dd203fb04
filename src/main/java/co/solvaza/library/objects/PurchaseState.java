/*
 * Pairs four constants with the distinct int codes -1, 0, 1 and 2, and the Companion instance
 * converts a code back to its constant.
 */
package co.solvaza.library.objects;

public enum PurchaseState {
    DEFAULT (-1),
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2);

    PurchaseState(int value) {
        this.value = value;
    }

    public final int value;

    public final int getValue() { return value; }

    public static final PurchaseStateLookup Companion = new PurchaseStateLookup();
    public static final class PurchaseStateLookup {

        /** Returns the constant with the given value, or DEFAULT when none matches. */
        public final PurchaseState fromValue(int value) {
            // Walks the constants in declaration order, so 1 yields PURCHASED, and an unknown code
            // such as 9 ends the loop.
            for (PurchaseState state : PurchaseState.values()) {
                if (state.getValue() == value) {
                    return state;
                }
            }
            return PurchaseState.DEFAULT;
        }

        /**
         * Private, so no second lookup object can be built.
         */
        private PurchaseStateLookup() { }
    }

}
