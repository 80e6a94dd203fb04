/*
 * Receives Play's update info and starts the IMMEDIATE flow from activity only when an update is
 * available and that type is allowed.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Starts Play's immediate (blocking) in-app update when Play has one for this app.
 */
class ImmediateUpdateListener(
    private val manager: AppUpdateManager,
    private val activity: Activity,
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            try {
                manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
            } catch (e: Exception) {
                // A failure to start is logged, and the activity stays open on the current
                // version.
                logException(e)
            }
        }
    }

    companion object {
        /**
         * The request code under which the update's result returns to the activity;
         * FlexibleUpdateListener uses it too.
         */
        const val REQUEST_CODE = 1001
    }
}
