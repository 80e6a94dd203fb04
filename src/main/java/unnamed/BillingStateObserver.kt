package unnamed

import androidx.lifecycle.Observer
import co.solvaza.library.managers.DataLoadState
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.Job

/**
 * Watches the remote-config load state. When it and the billing loads have succeeded, the
 * start-up wait (job) is cut short and the application is ready.
 */
class BillingStateObserver(private val application: BaseApplication, private val job: Job) :
    Observer<DataLoadState> {
    override fun onChanged(value: DataLoadState) {
        if (value.isLoadSuccess(application.billingClientManager.stateLiveData.value)) {
            job.cancel()
            application.isReady.postValue(true)
        }
    }
}
