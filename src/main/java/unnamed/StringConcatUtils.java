/*
 * Returns a new StringBuilder holding the three strings in order, with null arguments appended as
 * "null".
 */
package unnamed;

public final class StringConcatUtils {
   public static StringBuilder concatThree(String first, String second, String third) {
      return (new StringBuilder()).append(first).append(second).append(third);
   }
}
