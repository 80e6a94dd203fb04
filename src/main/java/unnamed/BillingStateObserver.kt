package unnamed

import android.view.View
import androidx.lifecycle.Observer
import co.solvaza.castandroid.R
import co.solvaza.castandroid.views.main.MainActivity
import co.solvaza.library.managers.DataLoadState
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.Job

/**
 * Follows billing for two owners. For the application (with its start-up job): when remote config
 * and the billing loads have succeeded, the start-up wait is cut short and the application is
 * ready. For the main screen: the premium state hides or shows its store button.
 */
class BillingStateObserver private constructor(
    private val application: BaseApplication?,
    private val job: Job?,
    private val activity: MainActivity?,
) : Observer<DataLoadState>, (Boolean) -> Unit {

    constructor(application: BaseApplication, job: Job) : this(application, job, null)

    constructor(activity: MainActivity) : this(null, null, activity)

    override fun onChanged(value: DataLoadState) {
        val application = application ?: return
        if (value.isLoadSuccess(application.billingClientManager.stateLiveData.value)) {
            job?.cancel()
            application.isReady.postValue(true)
        }
    }

    override fun invoke(isPremium: Boolean) {
        activity?.findViewById<View>(R.id.backButton)?.visibility = if (isPremium) View.GONE else View.VISIBLE
    }
}
