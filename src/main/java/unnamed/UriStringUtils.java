/*
 * Joins a prefix with the Uri's string form; a null Uri becomes "null".
 */
package unnamed;

import android.net.Uri;

public final class UriStringUtils {
   public static String concatWithUri(String prefix, Uri uri) {
      return prefix + uri;
   }
}
