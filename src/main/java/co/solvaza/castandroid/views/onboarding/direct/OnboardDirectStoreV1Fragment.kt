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
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdsManager
import unnamed.BillingClientManager
import unnamed.BillingConfig
import unnamed.BillingSkuHandler
import unnamed.CancelClickListener
import unnamed.ContinueClickListener
import unnamed.EventTracker
import unnamed.ExitClickListener
import unnamed.PolicyClickListener
import unnamed.PriceFormatter
import unnamed.RestoreClickListener
import unnamed.SkuAdapter
import unnamed.SubscriptionItemAdapter

@AndroidEntryPoint
class OnboardDirectStoreV1Fragment :
    BaseVBFragment<FragmentOnboardV1DirectStoreBinding>(
        FragmentOnboardV1DirectStoreBinding::class.java,
    ) {
    private val viewModel by activityViewModels<OnboardViewModel>()

    @Inject
    lateinit var billingClientManager: BillingClientManager

    lateinit var adapter: SkuAdapter

    @Inject
    lateinit var adsManager: AdsManager

    override fun setupView(savedInstanceState: Bundle?) {
        // Holds the enter transition until the pre-draw listener below starts it, so it never
        // animates a screen that has not been laid out.
        postponeEnterTransition()
        EventTracker.post(ShowDSOBEvent())

        binding?.apply {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

            // Config values are parsed from strings. toBoolean is true only for "true", ignoring
            // case. When it is false, the close button appears after the delay in milliseconds,
            // and toLong throws on non-numeric text. When it is true, the button stays hidden.
            if (!BillingConfig.instance.isShowCloseBtnOnboard.second.toString().toBoolean()) {
                val delayTimeShowCloseBtnDs =
                    BillingConfig.instance.delayTimeShowCloseBtnDs.second.toString().toLong()
                lifecycleScope.launch {
                    delay(delayTimeShowCloseBtnDs)
                    closeButton.visibility = View.VISIBLE
                }
            } else {
                closeButton.visibility = View.GONE
            }

            adapter = SkuAdapter()
            firstRecycler.isNestedScrollingEnabled = false
            // Loads SKUs into the adapter and firstRecycler. Nothing loads until start() is
            // called.
            object : BillingSkuHandler(
                this@OnboardDirectStoreV1Fragment,
                billingClientManager,
                adapter,
                false,
                true,
                firstRecycler,
                javaClass.simpleName,
                javaClass.simpleName,
                false,
                "Onboard",
            ) {
                override fun onPurchasesUpdated(purchasedList: List<Purchase>) {
                    // Any non-empty purchase update ends onboarding, and an empty one is ignored.
                    if (purchasedList.isNotEmpty()) {
                        finishOnboarding()
                    }
                }

                override fun onSkuListLoaded(
                    skuList: List<SkuInfo>,
                    activeList: List<SkuInfo>,
                ) {
                    // Subscriptions and the first one-time product feed the terms text. The trial
                    // line shows only when some active SKU is a trial.
                    val subs = activeList.filter { it.sku.productDetails.productType == BillingClient.SkuType.SUBS }
                    val inAppDetail = activeList.firstOrNull { it.sku.productDetails.productType == BillingClient.SkuType.INAPP }
                    val skuDetail = activeList.firstOrNull { it.isTrial }

                    binding?.apply {
                        termPolicy.termsText.text = BillingConfig.instance.buildSubscriptionTerms(subs, inAppDetail)
                        trialValueTextView.visibility = if (skuDetail != null) View.VISIBLE else View.GONE
                        skuDetail?.let { trialSku ->
                            context?.let {
                                // Skipped if the fragment is detached when the list arrives.
                                trialValueTextView.text = PriceFormatter.format(it, trialSku)
                            }
                        }
                    }
                }
            }.start()

            context?.let {
                val adapterItem = SubscriptionItemAdapter(
                    it,
                    R.layout.item_subs_premium_direct_store_v1,
                    isPremium = true,
                )
                secondRecycler.layoutManager =
                    LinearLayoutManager(it)
                secondRecycler.adapter = adapterItem
                adapterItem.setItems(BillingConfig.instance.premiumFeatures())
            }

            val parentFragment = view
            if (parentFragment != null) {
                // Runs once, just before the view's next draw, then removes itself.
                OneShotPreDrawListener.add(parentFragment) {
                    startPostponedEnterTransition()
                }
            }

            termPolicy.termsButton.setOnClickListener(ContinueClickListener(this@OnboardDirectStoreV1Fragment))
            termPolicy.privacyButton.setOnClickListener(RestoreClickListener(this@OnboardDirectStoreV1Fragment))
            firstText.setOnClickListener(CancelClickListener(this@OnboardDirectStoreV1Fragment))

            closeButton.setOnClickListener(ExitClickListener(this@OnboardDirectStoreV1Fragment))
            thirdText.setOnClickListener(PolicyClickListener(this@OnboardDirectStoreV1Fragment))
        }

        // Observation starts only after the first resume. A navigate event buys the selected SKU
        // through the adapter's callback, or finishes onboarding when nothing is selected.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.navigateEventLive.observe(viewLifecycleOwner) {
                val selectedSku = adapter.getCurrentSelectedSkuList()
                if (selectedSku != null) {
                    adapter.onSkuSelected?.invoke(selectedSku.first, selectedSku.second)
                } else {
                    viewModel.completeOnboarding()
                }
            }
        }
    }

    fun showAdsThenFinish() {
        var isAdsShowed: Boolean? = null

        activity?.let {
            isAdsShowed =
                adsManager.showOpenAd(
                    activity = it,
                    onAdsComplete = { finishOnboarding() },
                )
        }

        // A false result finishes at once. A true result leaves finishing to onAdsComplete.
        if (isAdsShowed == false) {
            finishOnboarding()
        }
    }

    /**
     * Purchases, the ad callback and the navigate fallback all persist the onboarding flag through
     * here.
     */
    fun finishOnboarding() {
        viewModel.completeOnboarding()
    }

}
