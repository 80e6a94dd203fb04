package unnamed;

public final class SeparatorAppender {

  /** Appends the label, the delimiter and the key to the builder. */
  public static void appendSeparated(StringBuilder builder, String label, char delimiter, String key) {
    // Example: ("a", ':', "b") appends "a:b"; a null string appends "null".
    builder.append(label).append(delimiter).append(key);
  }

}
