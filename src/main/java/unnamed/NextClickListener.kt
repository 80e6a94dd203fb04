package unnamed

import android.view.View
import co.solvaza.castandroid.databinding.ActivityOnBoardingBinding
import co.solvaza.castandroid.views.onboarding.OnboardActivity

/** The onboarding's Next button: the next page, and after the last one the onboarding ends. */
class NextClickListener(
    private val activity: OnboardActivity,
    private val binding: ActivityOnBoardingBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = binding.viewPager
        val count = pager.adapter?.itemCount ?: 0
        if (pager.currentItem < count - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            activity.getViewModel().completeOnboarding()
        }
    }
}
