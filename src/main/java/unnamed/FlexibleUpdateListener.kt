/*
 * Receives Play's update info and asks Play to start the FLEXIBLE flow from activity, but only
 * when an update is available and that type is allowed.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Starts Play's flexible (background) in-app update when Play has one for this app.
 */
class FlexibleUpdateListener(
    private val manager: AppUpdateManager,
    private val activity: Activity,
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            try {
                // Shares ImmediateUpdateListener's REQUEST_CODE, so the activity's result cannot
                // tell the two flows apart by code.
                manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, ImmediateUpdateListener.REQUEST_CODE)
            } catch (e: Exception) {
                // A failure to start is logged, and the app continues without updating.
                logException(e)
            }
        }
    }
}
