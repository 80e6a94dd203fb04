/*
 * Pairs each purchase type with an int code. getValue gives the code, and Companion.fromValue
 * turns a code back into a constant.
 */
package co.solvaza.library.objects;

/**
 * Codes run from -1 to 2. fromValue maps any other int to DEFAULT.
 */
public enum PurchaseType {
    DEFAULT(-1),
    Test(0),
    Promo(1),
    Rewarded(2);

    PurchaseType(int value) {
        this.value = value;
    }

    /**
     * Codes must stay unique, because fromValue returns the first match; for example, fromValue(1)
     * gives Promo.
     */
    public final int value;

    public final int getValue() {
        return value;
    }

    public static final PurchaseTypeLookup Companion = new PurchaseTypeLookup();
    public static final class PurchaseTypeLookup {

        /** Returns the constant with the given value, or DEFAULT when none matches. */
        public final PurchaseType fromValue(int value) {
            // Linear scan over values(), returning the first constant whose code matches.
            for (PurchaseType type : PurchaseType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return PurchaseType.DEFAULT;
        }

        /**
         * The constructor is private, so the static Companion field holds the only lookup
         * instance.
         */
        private PurchaseTypeLookup() {
        }

    }

}
