/*
 * A two-argument function that searches a CharSequence, from a start index, for the first of the
 * given delimiter characters, honoring ignoreCase.
 */
package unnamed;

public final class IndexOfAnyFunction extends Lambda implements Function2 {
   public final char[] delimiters;
   public final boolean ignoreCase;

   /**
    * Returns a pair of the match index and length 1, since each delimiter is a single character,
    * or null when none is found. For example, delimiter ',' in "a,b" from index 0 gives (1, 1).
    */
   @Override
   public Object invoke(Object receiver, Object start) {
      CharSequence sequence = (CharSequence) receiver;
      int startIndex = ((Number) start).intValue();
      Intrinsics.checkNotNullParameter(sequence, "$this$$receiver");
      int index = StringsKt.indexOfAny(sequence, this.delimiters, startIndex, this.ignoreCase);
      Pair2 pair;
      if (index < 0) {
         pair = null;
      } else {
         Integer foundIndex = index;
         Integer length = 1;
         pair = new Pair2<>(foundIndex, length);
      }

      return pair;
   }

   public IndexOfAnyFunction(char[] delimiters, boolean ignoreCase) {
      super(2);
      this.delimiters = delimiters;
      this.ignoreCase = ignoreCase;
   }
}
