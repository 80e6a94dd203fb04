package unnamed

import android.view.View
import co.solvaza.castandroid.views.onboarding.direct2.OnboardDirectStoreV2Fragment
import co.solvaza.library.views.customs.LoadingDSDialog

// The onboarding store page's links and buttons (restore: RestoreClickListener).

/** The terms-of-use link. */
class TermsClickListener(private val fragment: OnboardDirectStoreV2Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        openUrlChooser(fragment.requireContext(), TERMS_URL, "Open Terms of Use")
    }
}

/** The privacy-policy link. */
class PrivacyClickListener(private val fragment: OnboardDirectStoreV2Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        openUrlChooser(fragment.requireContext(), PRIVACY_URL, "Open Privacy Policy")
    }
}

/** "Continue with the limited version": the open ad, then the onboarding ends unpaid. */
class ContinueClickListener(private val fragment: OnboardDirectStoreV2Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showAdsThenComplete()
    }
}

/** The close button: the open ad, then the onboarding ends; on the store loading dialog, it closes. */
class CloseClickListener private constructor(private val close: () -> Unit) : View.OnClickListener {
    constructor(fragment: OnboardDirectStoreV2Fragment) : this({ fragment.showAdsThenComplete() })

    constructor(dialog: LoadingDSDialog) : this({ dialog.dismissLoading(true) })

    override fun onClick(view: View) {
        close()
    }
}
