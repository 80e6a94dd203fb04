/*
 * Handles a tap-driven broadcast. It dismisses notification id 2, reads the "type" string extra as
 * a CheckType, and maps it to a billing or restart action on the BaseApplication.instance
 * singleton, which must already exist.
 */
package co.solvaza.library.security

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import co.solvaza.library.objects.CheckType
import co.solvaza.library.views.BaseApplication

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val application = BaseApplication.instance
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This cancel runs before any check, so the notification is dismissed even when the intent
        // or its extra is missing.
        notificationManager.cancel(2)
        if (intent != null) {
            intent.getStringExtra("type")?.apply {
                // Only a missing extra is skipped by the ?. call. valueOf throws
                // IllegalArgumentException for any name that is not a CheckType constant.
                val type = CheckType.valueOf(this)
                when (type) {
                    // VERIFY, VERIFY_FAIL and PURCHASE all lead to the same purchase query.
                    CheckType.VERIFY -> {
                        application.billingClientManager.queryPurchases()
                    }
                    CheckType.VERIFY_FAIL -> {
                        application.billingClientManager.queryPurchases()
                    }
                    CheckType.PURCHASE -> {
                        application.billingClientManager.queryPurchases()
                    }
                    CheckType.PRODUCT -> {
                        application.billingClientManager.querySkuDetails()
                    }
                    CheckType.CONNECT -> {
                        application.restartBillingManager()
                    }
                    CheckType.TRIAL -> {
                        val `in` = application.billingClientManager.buildSubscriptionIntent(null)
                        application.startActivity(`in`)
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
