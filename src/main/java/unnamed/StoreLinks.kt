/*
 * Listeners for the store screens. The buy button buys the adapter's selected product through the
 * screen's StoreManager, the close button runs the screen's finishAction, and the link buttons
 * open the terms-of-use or privacy-policy address.
 */
package unnamed

import android.app.Activity
import android.view.View
import co.solvaza.castandroid.base.BaseDirectStore
import co.solvaza.castandroid.views.directstoretwo.DirectStoreTwoActivity
import co.solvaza.library.objects.SkuInfo
import com.andexert.library.RippleView

// The store screens' buttons and links.

const val TERMS_URL = "http://company.example/terms-of-use/"
const val PRIVACY_URL = "http://app-maker.example/privacy-policy/"

/** A direct store's buy button: buys the selected product. */
class ActionClickListener(private val activity: BaseDirectStore<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any missing piece ends the click without a purchase: no store manager, an adapter that
        // is not a SkuAdapter, a selectedPosition outside skuList (such as -1), or an entry that
        // is not a SkuInfo.
        val manager = activity.storeManager ?: return
        val adapter = manager.adapter as? SkuAdapter ?: return
        (adapter.skuList.getOrNull(adapter.selectedPosition) as? SkuInfo)?.let { manager.buy(it) }
    }
}

/** A direct store's close button: leaves as the screen says (finishAction). */
class RippleCompleteListener(private val activity: BaseDirectStore<*>) : RippleView.OnRippleCompleteListener {
    override fun onComplete(rippleView: RippleView) {
        // What closing does is decided by the screen's own finishAction.
        activity.finishAction.invoke()
    }
}

/** The terms-of-use link of a store screen. */
class TermPolicyRippleListener(private val activity: Activity) : RippleView.OnRippleCompleteListener {
    override fun onComplete(rippleView: RippleView) {
        openUrlChooser(activity, TERMS_URL, "Open Terms of Use")
    }
}

/** DirectStoreTwo's privacy-policy link. */
class TermLinkClickListener(private val activity: DirectStoreTwoActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        openUrlChooser(activity, PRIVACY_URL, "Open Privacy Policy")
    }
}

/** DirectStoreTwo's terms-of-use link. */
class TermPolicyClickListener(private val activity: DirectStoreTwoActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        openUrlChooser(activity, TERMS_URL, "Open Terms of Use")
    }
}
