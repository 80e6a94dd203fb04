package unnamed

import android.view.View
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity
import com.andexert.library.RippleView

// The manage-subscription screen's buttons.

/** Back to the settings. */
class BackClickListener(private val activity: ManageSubscriptionActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}

/** Restore purchases: asks Play for the user's purchases again. */
class RestoreClickListener(private val activity: ManageSubscriptionActivity) : RippleView.OnRippleCompleteListener {
    override fun onComplete(rippleView: RippleView) {
        activity.billingClientManager.queryPurchases()
    }
}

/** The active subscription's title: opens Play's page of the user's subscriptions. */
class LaterClickListener(private val activity: ManageSubscriptionActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(activity.billingClientManager.buildSubscriptionIntent(null))
    }
}

/** "Tap to change price": opens Play's page of the user's subscriptions to change plan. */
class PriceClickListener(private val activity: ManageSubscriptionActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(activity.billingClientManager.buildSubscriptionIntent(null))
    }
}
