/*
 * Click listeners for the settings screens. The close button finishes SettingActivity, and the
 * store tab's two links open the terms-of-use or privacy-policy address through openUrlChooser
 * with a chooser title.
 */
package unnamed

import android.view.View
import co.solvaza.castandroid.views.settings.SettingActivity
import co.solvaza.castandroid.views.settings.StoreTabFragment

// The settings screens' buttons and links.

/** The settings screen's close button. */
class CloseButtonClickListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}

/** The store tab's terms-of-use link. */
class FirstTermClickListener(private val fragment: StoreTabFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireContext throws once the fragment is detached, so a click that arrives after
        // detachment fails here.
        openUrlChooser(fragment.requireContext(), TERMS_URL, "Open Terms of Use")
    }
}

/** The store tab's privacy-policy link. */
class SecondTermClickListener(private val fragment: StoreTabFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        openUrlChooser(fragment.requireContext(), PRIVACY_URL, "Open Privacy Policy")
    }
}
