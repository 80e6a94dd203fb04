/*
 * Onboarding store screen. It hides or delay-shows the close button, then starts a StoreManager
 * that loads products into SkuAdapter and fills the terms and trial texts. It also fills the
 * benefits list and wires the link and button listeners. navigate() on the activity-shared
 * OnboardViewModel either replays a click on the selected product or completes onboarding. A
 * non-empty purchase update also ends onboarding through completeOnboarding, and so does
 * showAdsThenFinish, either right away or after the ad.
 */
package co.solvaza.castandroid.views.onboarding.direct

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.castandroid.R
import co.solvaza.castandroid.databinding.FragmentOnboardV1DirectStoreBinding
import co.solvaza.castandroid.management.ShowDSOBEvent
import co.solvaza.castandroid.views.onboarding.OnboardViewModel
import co.solvaza.library.managers.EventManager
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.CommonBaseActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdsManager
import unnamed.BillingClientManager
import unnamed.BillingConfig
import unnamed.StoreManager
import unnamed.CloseClickListener
import unnamed.ContinueClickListener
import unnamed.DirectStoreBenefitAdapter
import unnamed.PrivacyClickListener
import unnamed.TrialTextSpans
import unnamed.RestoreClickListener
import unnamed.SkuAdapter
import unnamed.TermsClickListener

@AndroidEntryPoint
class OnboardDirectStoreV1Fragment :
    Hilt_OnboardDirectStoreV1Fragment<FragmentOnboardV1DirectStoreBinding>(
        FragmentOnboardV1DirectStoreBinding::class.java,
    ) {
    /**
     * The ViewModel is scoped to the activity, so a navigate() call from another screen of the
     * same activity reaches the observer set up in setupView.
     */
    private val viewModel by activityViewModels<OnboardViewModel>()

    @Inject
    lateinit var billingClientManager: BillingClientManager

    /**
     * Assigned in setupView; the navigate observer reads the current selection from it.
     */
    lateinit var adapter: SkuAdapter

    @Inject
    lateinit var adsManager: AdsManager

    override fun setupView(savedInstanceState: Bundle?) {
        // The enter transition waits until the first pre-draw of the view, set up further down.
        postponeEnterTransition()
        EventManager.post(ShowDSOBEvent())

        binding?.apply {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

            // The flag goes through toString().toBoolean(), so only the text "true" (any case)
            // hides the button. Any other value shows it after the configured delay, and a
            // non-numeric delay makes toLong throw.
            if (!BillingConfig.isShowCloseBtnOnboard.second.toString().toBoolean()) {
                val delayTimeShowCloseBtnDs =
                    BillingConfig.delayTimeShowCloseBtnDs.second.toString().toLong()
                lifecycleScope.launch {
                    // The delay is in milliseconds; a value of "3000" shows the button three
                    // seconds after setup.
                    delay(delayTimeShowCloseBtnDs)
                    continueButton.visibility = View.VISIBLE
                }
            } else {
                continueButton.visibility = View.GONE
            }

            adapter = SkuAdapter()
            productRecyclerview.isNestedScrollingEnabled = false
            // Loads SKUs into the adapter and productRecyclerview. Nothing loads until start() is
            // called.
            object : StoreManager(
                requireActivity() as CommonBaseActivity<*>,
                billingClientManager,
                adapter,
                false,
                true,
                productRecyclerview,
                javaClass.simpleName,
                javaClass.simpleName,
                false,
                "Onboard",
            ) {
                /**
                 * Any purchase in the update ends onboarding; an empty list is ignored.
                 */
                override fun onPurchasesUpdated(purchasedList: List<Purchase>) {
                    if (purchasedList.isNotEmpty()) {
                        finishOnboarding()
                    }
                }

                override fun onSkuDetailsLoaded(
                    skuList: List<SkuInfo>,
                    activeList: List<SkuInfo>,
                ) {
                    // All active subscriptions feed the terms text, along with the first active
                    // in-app product. The first active product flagged as a trial decides whether
                    // secondText shows at all.
                    val subs = activeList.filter { it.sku.skuDetails.productType == BillingClient.SkuType.SUBS }
                    val inAppDetail = activeList.firstOrNull { it.sku.skuDetails.productType == BillingClient.SkuType.INAPP }
                    val skuDetail = activeList.firstOrNull { it.isTrial }

                    binding?.apply {
                        termPolicy.normalProductPrice.text = BillingConfig.instance.buildSubscriptionTerms(subs, inAppDetail)
                        // If no active product is a trial, secondText is hidden and keeps its old
                        // text.
                        secondText.visibility = if (skuDetail != null) View.VISIBLE else View.GONE
                        skuDetail?.let { trialSku ->
                            context?.let {
                                secondText.text = TrialTextSpans.highlightedTrialText(it, trialSku)
                            }
                        }
                    }
                }
            }.start()

            // The benefits list is built only while the fragment is attached; otherwise it stays
            // empty.
            context?.let {
                val adapterItem = DirectStoreBenefitAdapter(
                    it,
                    R.layout.item_subs_premium_direct_store_v1,
                    showIcon = true,
                )
                productsRecyclerview.layoutManager =
                    LinearLayoutManager(it)
                productsRecyclerview.adapter = adapterItem
                adapterItem.setItems(BillingConfig.instance.getDirectStoreBenefits())
            }

            // Despite its name, this is the fragment's own root view. If it is null, nothing here
            // starts the postponed transition.
            val parentFragment = view
            if (parentFragment != null) {
                OneShotPreDrawListener.add(parentFragment) {
                    startPostponedEnterTransition()
                }
            }

            termPolicy.normalProductAction.setOnClickListener(TermsClickListener(this@OnboardDirectStoreV1Fragment))
            termPolicy.acceptTermPolicy.setOnClickListener(PrivacyClickListener(this@OnboardDirectStoreV1Fragment))
            firstText.setOnClickListener(ContinueClickListener(this@OnboardDirectStoreV1Fragment))

            continueButton.setOnClickListener(CloseClickListener(this@OnboardDirectStoreV1Fragment))
            thirdText.setOnClickListener(RestoreClickListener(this@OnboardDirectStoreV1Fragment))
        }

        // The observer is registered only once the view lifecycle reaches RESUMED. After that,
        // each navigate event either replays the adapter's click handler for the selected
        // product's second value or completes onboarding. If itemClickListener is null, a selected
        // product leads to nothing.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.navigateEventLive.observe(viewLifecycleOwner) {
                val selectedSku = adapter.getCurrentSelectedSkuList()
                if (selectedSku != null) {
                    adapter.itemClickListener?.invoke(selectedSku.second)
                } else {
                    viewModel.completeOnboarding()
                }
            }
        }
    }

    /**
     * showOpenAd's result chooses the path. If it returns true, onboarding finishes in
     * resumedCallback. If it returns false, it finishes at once. With no activity the result stays
     * null, so nothing happens.
     */
    fun showAdsThenFinish() {
        var isAdsShowed: Boolean? = null

        activity?.let {
            isAdsShowed =
                adsManager.showOpenAd(
                    activity = it,
                    resumedCallback = { finishOnboarding() },
                )
        }

        if (isAdsShowed == false) {
            finishOnboarding()
        }
    }

    /**
     * Every exit from this screen goes through the shared ViewModel, which saves the done flag and
     * fires finish.
     */
    fun finishOnboarding() {
        viewModel.completeOnboarding()
    }

}
