package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.solvaza.castandroid.views.onboarding.IntroContentFragment

/** The onboarding's pages: one IntroContentFragment per intro content. */
class OnboardPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val items: MutableList<IntroContentFragment.IntroContentModel> = ArrayList()

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment = IntroContentFragment().apply {
        arguments = Bundle().apply { putParcelable("EXTRA_INTRO_CONTENT_MODEL", items[position]) }
    }
}
