/*
 * A dialog button listener: pressing any button starts the stored intent from the stored
 * permission activity and asks for a result back.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public class ActivityResultClickListener implements DialogInterface.OnClickListener {
   public final TedPermissionActivity activity;
   public final Intent intent;

   public ActivityResultClickListener(TedPermissionActivity activity, Intent intent) {
      this.activity = activity;
      this.intent = intent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // The result returns to the activity tagged with request code 30.
      this.activity.startActivityForResult(this.intent, 30);
   }
}
