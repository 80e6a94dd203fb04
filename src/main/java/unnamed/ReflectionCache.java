/*
 * A single mutable static slot for one pair of reflected Method objects; it starts null.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionCache {
   public static MethodPair cache;

   public static final class MethodPair {
      public final Method first;
      public final Method second;

      public MethodPair(Method first, Method second) {
         this.first = first;
         this.second = second;
      }
   }
}
