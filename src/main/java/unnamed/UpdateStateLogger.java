/*
 * Listens for in-app update install states and logs an error under tag "UPDATE" whenever the
 * status is anything other than downloaded; it takes no other action. INSTANCE is one shared
 * listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class UpdateStateLogger implements InstallStateUpdatedListener {
   public static final UpdateStateLogger INSTANCE = new UpdateStateLogger();

   @Override
   public final void onStateUpdate(InstallState installState) {
      Intrinsics.checkNotNullParameter(installState, "installState");
      if(installState.installStatus() != InstallStatus.DOWNLOADED) {
         Log.e("UPDATE", "Not downloaded yet");
      }

   }
}
