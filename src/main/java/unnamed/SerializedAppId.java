/*
 * Value pairing an application id with an optional access token, compared by both fields and
 * serialized through a proxy. writeReplace writes a SerializationProxy in its place, and the
 * proxy's readResolve rebuilds the value through the constructor.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.facebook.internal.Utility;

import java.io.ObjectStreamException;
import java.io.Serializable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SerializedAppId implements Serializable {

   private static final long serialVersionUID = 1L;
   public final String accessToken;
   public final String applicationId;

   public SerializedAppId(String accessToken, String applicationId) {
      KotlinIntrinsics.checkNotNullParameter(applicationId, "applicationId");
      this.applicationId = applicationId;
      String token;
      // A null or empty token is stored as null, so equals and hashCode treat the two alike.
      if(Utility.isNullOrEmpty(accessToken)) {
         token = null;
      } else {
         token = accessToken;
      }

      this.accessToken = token;
   }

   /**
    * The stream thus holds only the proxy's two strings.
    */
   private final Object writeReplace() throws ObjectStreamException {
      return new SerializedAppId.SerializationProxy(this.accessToken, this.applicationId);
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = false;
      if(other instanceof SerializedAppId) {
         SerializedAppId that = (SerializedAppId)other;
         if(Utility.areObjectsEqual(that.accessToken, this.accessToken) && Utility.areObjectsEqual(that.applicationId, this.applicationId)) {
            equal = true;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      String token = this.accessToken;
      int tokenHash;
      if(token == null) {
         tokenHash = 0;
      } else {
         tokenHash = token.hashCode();
      }

      // A null token contributes 0, so the hash then equals the application id's hash.
      return tokenHash ^ this.applicationId.hashCode();
   }

   public static final class SerializationProxy implements Serializable {

      private static final long serialVersionUID = -2488473066578201069L;
      public final String accessToken;
      public final String applicationId;

      public SerializationProxy(String accessToken, String appId) {
         KotlinIntrinsics.checkNotNullParameter(appId, "appId");
         this.accessToken = accessToken;
         this.applicationId = appId;
      }

      private final Object readResolve() throws ObjectStreamException {
         // Going through the constructor reapplies the token normalization and the application id
         // check to every deserialized value.
         return new SerializedAppId(this.accessToken, this.applicationId);
      }
   }
}
