/*
 * Maps integer payment codes to states and back. Each constant stores its code, and
 * Companion.fromValue scans the constants to reverse the mapping.
 */
package co.solvaza.library.objects;

public enum PaymentState {
    /**
     * DEFAULT is also what fromValue returns for unknown codes. A lookup of -1 and a miss give the
     * same result.
     */
    DEFAULT(-1),
    PENDING(0),
    RECEIVED(1),
    FREE_TRIAL(2),
    PENDING_DEFERRED(3),
    ;

    /**
     * Codes must stay unique, because fromValue returns the first match in declaration order. For
     * example, fromValue(2) gives FREE_TRIAL.
     */
    public final int value;

    PaymentState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * This is the only lookup instance, since its constructor is private. Callers write
     * PaymentState.Companion.fromValue(...).
     */
    public static final PaymentStateLookup Companion = new PaymentStateLookup();

    public static final class PaymentStateLookup {
        private PaymentStateLookup() {
        }

        /** Returns the constant with the given value, or DEFAULT when none matches. */
        public final PaymentState fromValue(int value) {
            // values() allocates a new array on each call, and the scan ends at the first match.
            for (PaymentState state : PaymentState.values()) {
                if (state.getValue() == value) {
                    return state;
                }
            }
            return PaymentState.DEFAULT;
        }
    }
}
