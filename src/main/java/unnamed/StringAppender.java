/*
 * Appends two number-and-text pairs to a builder the caller supplies: first number, first text,
 * second number, second text.
 */
package unnamed;

public final class StringAppender {

    public static void appendValues(final StringBuilder builder, final int iValue1, final String error, final int iValue2, final String error2) {
        builder.append(iValue1);
        builder.append(error);
        builder.append(iValue2);
        builder.append(error2);
    }
}
