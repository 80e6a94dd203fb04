/*
 * Click handlers for the manage-subscription screen, each keeping a reference to its screen and
 * acting through it. They close the screen, ask the BillingClientManager to query purchases, or
 * start the subscription intent that manager builds. RestoreClickListener is also used by both
 * onboarding store fragments.
 */
package unnamed

import android.view.View
import co.solvaza.castandroid.views.onboarding.direct.OnboardDirectStoreV1Fragment
import co.solvaza.castandroid.views.onboarding.direct2.OnboardDirectStoreV2Fragment
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity
import com.andexert.library.RippleView

// The manage-subscription screen's buttons.

/** Back to the settings. */
class BackClickListener(private val activity: ManageSubscriptionActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ends this activity, so the one below it in the task shows again.
        activity.finish()
    }
}

/** Restore purchases: asks Play for the user's purchases again (manage subscription, onboarding store). */
class RestoreClickListener(private val billingClientManager: () -> BillingClientManager) :
    RippleView.OnRippleCompleteListener, View.OnClickListener {
    /**
     * Each constructor wraps the manager in a lambda, so the field is read on every click, not
     * when the listener is made. A manager set after the listener is built is still the one used.
     */
    constructor(activity: ManageSubscriptionActivity) : this({ activity.billingClientManager })
    constructor(fragment: OnboardDirectStoreV2Fragment) : this({ fragment.billingClientManager })
    constructor(fragment: OnboardDirectStoreV1Fragment) : this({ fragment.billingClientManager })

    /**
     * RippleView calls this when its ripple animation ends, so the query starts after the ripple;
     * plain views use onClick.
     */
    override fun onComplete(rippleView: RippleView) {
        billingClientManager().queryPurchases()
    }

    override fun onClick(view: View) {
        billingClientManager().queryPurchases()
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
