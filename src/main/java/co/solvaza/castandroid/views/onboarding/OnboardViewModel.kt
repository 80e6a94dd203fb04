/*
 * Shared onboarding state: builds the three intro pages on first use and signals navigation and
 * completion to observers through one-shot events. Page titles and contents depend on a premium
 * flag that is read once when the ViewModel is built. completeOnboarding saves the done preference
 * before it fires the finish event.
 */
package co.solvaza.castandroid.views.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import co.solvaza.castandroid.R
import co.solvaza.castandroid.views.onboarding.IntroContentFragment.IntroContentModel
import unnamed.AppPreferences
import unnamed.BillingConfig
import unnamed.SingleLiveEvent

class OnboardViewModel(
    private val appPreference: AppPreferences,
) : ViewModel() {
    /**
     * This is read once per ViewModel instance, and the cast throws ClassCastException if the
     * config value is not a Boolean.
     */
    private val isPremiumUser = BillingConfig.newUiVersion.second as Boolean

    /**
     * The mutable events stay private and are exposed as read-only LiveData, so only this class
     * can fire them.
     */
    private val finishEvent = SingleLiveEvent<Unit>()
    val finishEventLive: LiveData<Unit> = finishEvent

    private val navigateEvent = SingleLiveEvent<Unit>()
    val navigateEventLive: LiveData<Unit> = navigateEvent

    /**
     * The list is built on the first read of value. For example, a non-premium user gets the
     * normal titles, 0 as the third page's content id, and true as the last argument on every
     * page.
     */
    val introContents: Lazy<List<IntroContentModel>> =
        lazy {
            listOf(
                IntroContentModel(
                    R.drawable.ic_ob_1,
                    "ob_1.json",
                    if (isPremiumUser) R.string.onboarding_title_premium else R.string.onboarding_title_normal_1,
                    R.string.onboarding_content_premium,
                    !isPremiumUser,
                ),
                IntroContentModel(
                    R.drawable.ic_ob_2,
                    "ob_2.json",
                    if (isPremiumUser) R.string.onboarding_title_cast_premium else R.string.onboarding_title_cast_normal,
                    R.string.onboarding_content_premium,
                    !isPremiumUser,
                ),
                IntroContentModel(
                    R.drawable.ic_ob_3,
                    "ob_3.json",
                    if (isPremiumUser) R.string.onboarding_title_cast_premium_2 else R.string.onboarding_title_cast_normal_2,
                    if (isPremiumUser) R.string.onboarding_content_premium else 0,
                    !isPremiumUser,
                ),
            )
        }

    /** Next on the store page: the page buys the selected product, or ends the onboarding. */
    fun navigate() {
        // LiveData.setValue must be called on the main thread.
        navigateEvent.value = Unit
    }

    fun completeOnboarding() {
        // The flag is written before the event so that an observer reacting to finish already sees
        // onboarding marked done.
        appPreference.put(appPreference.onboardingDone, true)
        finishEvent.value = Unit
    }
}
