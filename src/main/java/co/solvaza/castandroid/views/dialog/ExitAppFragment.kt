/*
 * A dialog fragment that shows a native ad and two text buttons wired to cancel and exit
 * listeners. onCreateView inflates the binding. onStart sizes the dialog window to 90% of screen
 * width with a transparent background and lets an outside touch cancel it. onViewCreated asks
 * adsManager for a native ad, unless billingClientManager is still loading SKUs, and swaps the
 * loaded ad into rootLayout. It then sets the button listeners. Hilt injects billingClientManager,
 * but adsManager has to be assigned by whoever creates the fragment.
 */
package co.solvaza.castandroid.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.solvaza.castandroid.R
import co.solvaza.castandroid.databinding.FragmentExitAppBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.BillingClientManager
import unnamed.CancelClickListener
import unnamed.ExitClickListener
import unnamed.NativeAdBinder
import unnamed.logException
import unnamed.writeLog

@AndroidEntryPoint
class ExitAppFragment : Hilt_ExitAppFragment() {
    /**
     * Nullable and accessed through ?., so the steps that use it are skipped if inflation has not
     * happened.
     */
    var binding: FragmentExitAppBinding? = null
    var onCloseCallback: (() -> Unit)? = null
    /**
     * Not injected, so it must be set before onViewCreated, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Passed to loadNativeAd with empty bodies, so ad shown and closed events are ignored.
     */
    class AdsCallback : AdsManager.NativeAdEventListener {
        override fun onAdShown() {
        }

        override fun onAdClosed() {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent. Setting lifecycleOwner ties data-bound views to the view
        // lifecycle rather than the fragment's.
        this.binding = FragmentExitAppBinding.inflate(layoutInflater)
        this.binding?.lifecycleOwner = viewLifecycleOwner
        return this.binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // For example, a 1080 px wide screen gives 972 px. The height wraps the content.
            val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding?.let { binding ->
            billingClientManager.apply {
                // return@apply leaves only the billingClientManager block. While SKUs load, no ad
                // is requested, but the click listeners below are still set.
                if (isLoadingSku) {
                    return@apply
                }
                val adOptions = NativeAdOptions
                    .Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
                // Loading is asynchronous, and the result arrives in the callback object below.
                this@ExitAppFragment.adsManager.loadNativeAd(
                    "NativeAdsFragment",
                    AdsCallback(), AdsManager.NativeExtraTrackingInfo(), adOptions,
                    object : AdsManager.NativeAdCallback {
                        override fun onNativeAdLoaded(ad: NativeAd) {
                            // Drop the ad if the host is going away or the fragment is detached
                            val activity = this@ExitAppFragment.activity
                            if (activity?.isFinishing == true ||
                                activity?.isChangingConfigurations == true ||
                                !this@ExitAppFragment.isAdded
                            ) {
                                ad.destroy()
                                return
                            }
                            try {
                                // Inflated with a null parent. If the layout root is not a
                                // NativeAdView, the cast throws, and the catch below logs it.
                                val adView = layoutInflater.inflate(R.layout.ads_native_large_2, null) as NativeAdView
                                NativeAdBinder.bindNativeAd(adView, ad)
                                // Clearing first makes a new ad replace earlier content instead of
                                // stacking beside it.
                                binding.rootLayout.removeAllViews()
                                binding.rootLayout.addView(adView)
                            } catch (e: Exception) {
                                logException(e)
                            }
                        }

                        // Failures are only logged under "NATIVEADS", and rootLayout keeps
                        // whatever it already held.
                        override fun onError(e: Exception) {
                            e.toString().writeLog("NATIVEADS")
                        }
                    })
            }

            binding.apply {

                // Each listener gets this fragment, so it can act on the dialog itself.
                firstText.setOnClickListener(CancelClickListener(this@ExitAppFragment))
                secondText.setOnClickListener(ExitClickListener(this@ExitAppFragment))
            }
        }
    }
}
