package co.solvaza.library.objects;

/**
 * Codes run from -1 to 2. fromValue maps any other int to DEFAULT.
 */
public enum AdSourceType {
    DEFAULT(-1),
    Test(0),
    Promo(1),
    Rewarded(2);

    AdSourceType(int value) {
        this.value = value;
    }

    public final int value;

    public final int getValue() {
        return value;
    }

    public static final AdSourceTypeLookup Companion = new AdSourceTypeLookup();
    public static final class AdSourceTypeLookup {

        /** Returns the constant with the given value, or DEFAULT when none matches. */
        public final AdSourceType fromValue(int value) {
            // Linear scan over values(), returning the first constant whose code matches.
            for (AdSourceType type : AdSourceType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return AdSourceType.DEFAULT;
        }

        private AdSourceTypeLookup() {
        }

    }

}
