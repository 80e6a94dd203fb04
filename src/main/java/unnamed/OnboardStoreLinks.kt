/*
 * Listeners that each hold one fragment, dialog or lambda and act through it on click. The terms
 * and privacy listeners open a link chooser from the fragment's context. Continue and Close run
 * the fragment's show-ads-then-finish step, and the constructor picks that step for each store
 * version.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import co.solvaza.castandroid.views.onboarding.direct.OnboardDirectStoreV1Fragment
import co.solvaza.castandroid.views.onboarding.direct2.OnboardDirectStoreV2Fragment
import co.solvaza.library.views.customs.LoadingDSDialog
import com.andexert.library.RippleView

// The onboarding store pages' links and buttons (restore: RestoreClickListener).

/** The terms-of-use link (a view, or a RippleView once its ripple ends; also the library store's). */
class TermsClickListener(private val fragment: Fragment) : View.OnClickListener, RippleView.OnRippleCompleteListener {
    override fun onClick(view: View) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        openUrlChooser(fragment.requireContext(), TERMS_URL, "Open Terms of Use")
    }

    /**
     * The ripple view is passed on as the clicked view, so both entry points share one action.
     */
    override fun onComplete(rippleView: RippleView) = onClick(rippleView)
}

/** The privacy-policy link (a view, or a RippleView once its ripple ends; also the library store's). */
class PrivacyClickListener(private val fragment: Fragment) : View.OnClickListener, RippleView.OnRippleCompleteListener {
    override fun onClick(view: View) {
        openUrlChooser(fragment.requireContext(), PRIVACY_URL, "Open Privacy Policy")
    }

    override fun onComplete(rippleView: RippleView) = onClick(rippleView)
}

/** "Continue with the limited version": the open ad, then the onboarding ends unpaid. */
class ContinueClickListener(private val showAdsThenComplete: () -> Unit) : View.OnClickListener {
    /**
     * V2 fragments call showAdsThenComplete and V1 fragments call showAdsThenFinish; the primary
     * constructor also accepts any lambda.
     */
    constructor(fragment: OnboardDirectStoreV2Fragment) : this({ fragment.showAdsThenComplete() })
    constructor(fragment: OnboardDirectStoreV1Fragment) : this({ fragment.showAdsThenFinish() })

    override fun onClick(view: View) {
        showAdsThenComplete()
    }
}

/** The close button: the open ad, then the onboarding ends; on the store loading dialog, it closes. */
class CloseClickListener private constructor(private val close: () -> Unit) : View.OnClickListener {
    /**
     * The primary constructor is private, so only these three kinds of owner can build the
     * listener.
     */
    constructor(fragment: OnboardDirectStoreV2Fragment) : this({ fragment.showAdsThenComplete() })
    constructor(fragment: OnboardDirectStoreV1Fragment) : this({ fragment.showAdsThenFinish() })
    constructor(dialog: LoadingDSDialog) : this({ dialog.dismissLoading(true) })

    override fun onClick(view: View) {
        close()
    }
}
