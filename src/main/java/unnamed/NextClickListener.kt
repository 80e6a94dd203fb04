/*
 * Reads the pager's OnboardPagerAdapter on every click to decide between moving one page on and
 * handing off to OnboardActivity's view model.
 */
package unnamed

import android.view.View
import co.solvaza.castandroid.databinding.ActivityOnBoardingBinding
import co.solvaza.castandroid.views.onboarding.OnboardActivity

/**
 * The onboarding's Next button: the next page; on the store page the page buys the selected
 * product or ends the onboarding (OnboardViewModel.navigate); after the last intro page without a
 * store page the onboarding ends.
 */
class NextClickListener(
    private val activity: OnboardActivity,
    private val binding: ActivityOnBoardingBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = binding.viewPager
        val adapter = pager.adapter as OnboardPagerAdapter
        // The store page sits at index items.size. With 3 intro pages and a store page, indexes 0
        // to 2 move on and index 3 calls navigate. Without a store page, index 2 fails the
        // itemCount - 1 check and completes.
        if (adapter.hasStorePage && pager.currentItem == adapter.items.size) {
            activity.getViewModel().navigate()
        } else if (pager.currentItem < adapter.itemCount - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            activity.getViewModel().completeOnboarding()
        }
    }
}
