/*
 * A single shared, stateless callback. It ignores the result's code and data and always asks the
 * application's billing manager to refresh.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import co.solvaza.library.views.BaseApplication

/**
 * Back from a screen started for a result (e.g. Play's subscription page): products and purchases
 * are loaded again.
 */
object SkuReloadCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        BaseApplication.instance.billingClientManager.refreshData()
    }
}
