package unnamed

import androidx.lifecycle.Observer
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.Job

/**
 * Watches the billing load state. When it and the remote-config load have succeeded, the
 * start-up wait (job) is cut short and the application is ready.
 */
class BillingLoadObserver(private val application: BaseApplication, private val job: Job) :
    Observer<ViewState> {
    override fun onChanged(value: ViewState) {
        if (application.remoteConfigState.value?.isLoadSuccess(value) == true) {
            job.cancel()
            application.isReady.postValue(true)
        }
    }
}
