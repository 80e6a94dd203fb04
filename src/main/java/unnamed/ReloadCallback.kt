/*
 * Callback given to `reloadRemoteConfig`. On success it repeats the consent step and then starts
 * `ReloadBillingCoroutine` on the Default dispatcher; false does nothing.
 */
package unnamed

import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReloadCallback(
    private val application: BaseApplication,
    private val billingLive: ViewState?
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {

            if (reloadingLiveData.value == true) {
                val config = application.consentListener
                if (config != null && config.canRequestAds()) {
                    val config2 = application.consentListener

                    config2?.initIfAllowed()
                } else {
                    reloadingLiveData.value = false
                }
            }

            // A new scope is made on each call and its Job is dropped, so nothing here can cancel
            // the launched work.
            CoroutineScope(Dispatchers.Default).launch(block = ReloadBillingCoroutine(billingLive, application))
        }
    }
}
