/*
 * Four constants each carry a distinct int code from -1 to 2, and the Companion singleton maps a
 * code back to its constant.
 */
package co.solvaza.library.objects;

public enum AcknowledgementState {
    DEFAULT (-1),
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2);

    AcknowledgementState(int value) {
        this.value = value;
    }

    public final int value;

    public final int getValue() { return value; }

    public static final AcknowledgementStateLookup Companion = new AcknowledgementStateLookup();
    public static final class AcknowledgementStateLookup {

        /** Returns the constant with the given value, or DEFAULT when none matches. */
        public final AcknowledgementState fromValue(int value) {
            // Scans in declaration order, so 2 returns PENDING, while 5 matches nothing and falls
            // through.
            for (AcknowledgementState state : AcknowledgementState.values()) {
                if (state.getValue() == value) {
                    return state;
                }
            }
            return AcknowledgementState.DEFAULT;
        }

        /**
         * Private, so Companion stays the only lookup instance.
         */
        private AcknowledgementStateLookup() { }
    }

}
