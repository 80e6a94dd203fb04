package unnamed

import co.solvaza.library.views.BaseApplication

class ReloadCallback(
    private val application: BaseApplication,
    private val billingLive: BillingLiveState?
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        // A failed reload does nothing here.
        if (success) {

            if (reloadingLiveData.value == true) {
                val config = application.getCommonConfig()
                if (config != null && config.canRequestAds()) {
                    val config2 = application.getCommonConfig()

                    config2?.initializeAds();
                } else {
                    // Unlike the flow, which posts this value, this assigns it directly on the
                    // callback's thread.
                    reloadingLiveData.value = false
                }
            }

            wk.e(
                hi0.a(ec0.b),
                null,
                null,
                ReloadBillingCoroutine(billingLive, application, null),
                3,
                null
            );
        }
    }
}
