/*
 * The page count and the page fragments both come from items and hasStorePage. hasStorePage is
 * worked out again on every read, so the store page appears or goes with the config value and with
 * whether items is empty.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.solvaza.castandroid.views.onboarding.IntroContentFragment
import co.solvaza.castandroid.views.onboarding.direct2.OnboardDirectStoreV2Fragment

/**
 * The onboarding's pages: one IntroContentFragment per intro content, then the onboarding store
 * page while remote config's enable_ds_first is "yes".
 */
class OnboardPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val items: MutableList<IntroContentFragment.IntroContentModel> = ArrayList()

    val hasStorePage: Boolean
        get() = items.isNotEmpty() && BillingConfig.enableDsFirst.second.toString() == "yes"

    override fun getItemCount() = items.size + if (hasStorePage) 1 else 0

    /**
     * With 3 intro items, positions 0 to 2 get intro fragments carrying items[position] under
     * EXTRA_INTRO_CONTENT_MODEL, and position 3 gets the store fragment.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == items.size) OnboardDirectStoreV2Fragment() else IntroContentFragment().apply {
            arguments = Bundle().apply { putParcelable("EXTRA_INTRO_CONTENT_MODEL", items[position]) }
        }
}
