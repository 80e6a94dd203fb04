/*
 * Random source backed by ThreadLocalRandom; each call fetches the calling thread's instance
 * instead of storing one.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends AbstractRandom {
   @Override
   public int nextInt2(int from, int until) {
      // until is exclusive and must exceed from, or an IllegalArgumentException is thrown.
      return ThreadLocalRandom.current().nextInt(from, until);
   }

   @Override
   public Random getRandom() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      return random;
   }
}
