/*
 * A shared empty byte array, plus interfaces mapping enum values to their numeric codes and back.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ProtoEnums {
   public static final byte[] EMPTY_BYTES = new byte[0];

   static {
      ByteBuffer.wrap(EMPTY_BYTES);
   }

   public interface EnumLiteMap<T extends EnumLite> {
      T findValueByNumber(int number);
   }

   public interface EnumLite {
      int getNumber();
   }
}
