/*
 * Appends a boolean's text and one char to the builder, mutating it, and returns the builder's
 * full contents, so "x", true and ';' give "xtrue;".
 */
package unnamed;

public final class StringBuilderUtils {
   public static String appendBoolAndChar(StringBuilder builder, boolean value, char c) {
      builder.append(value);
      builder.append(c);
      return builder.toString();
   }
}
