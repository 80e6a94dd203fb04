/*
 * Base screen for the cast app that tracks the device list from the active cast connector, shows
 * the device picker dialog, opens one of two store screens, runs ad consent and interstitials, and
 * shows or hides the mini controller fragment. observeCastDevices only registers an observer when
 * activeCastManager and its devices are non-null at call time. adsManager and billingManager are
 * lateinit and must be assigned before showAds or loadInterstitialAd run. isPaused follows onPause
 * and onResume and blocks mini controller transactions while paused. Subclasses react through the
 * empty onAdsFinished, onAdClosed and onCastConnectionChanged hooks.
 */
package co.solvaza.castandroid.base

import android.content.Intent
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import co.solvaza.castandroid.management.ConnectionButtonEvent
import co.solvaza.castandroid.management.DeviceDetectedEvent
import co.solvaza.castandroid.management.DeviceNotDetectedEvent
import co.solvaza.castandroid.management.DirectStoreEvent
import co.solvaza.castandroid.objects.CastDevice
import co.solvaza.castandroid.objects.MediaKind
import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity
import co.solvaza.castandroid.views.directstoretwo.DirectStoreTwoActivity
import co.solvaza.castandroid.views.main.listcastdevices.ListCastDevicesFragment
import co.solvaza.castandroid.views.minicontroller.MiniControllerFragment
import co.solvaza.library.managers.EventManager
import co.solvaza.library.views.base.CommonBaseActivity

import unnamed.AdsManager
import unnamed.AppManager
import unnamed.BillingClientManager
import unnamed.BillingConfig
import unnamed.CastConnector
import unnamed.SharePreferenceHelper
import unnamed.AdShowCallback
import unnamed.ConnectDeviceCallback
import unnamed.DeviceListCallback
import unnamed.DisconnectDeviceCallback
import unnamed.DisconnectDeviceEvent
import unnamed.PlayPauseClickListener
import unnamed.ProgressObserver
import unnamed.RatingManager
import unnamed.SelectedDeviceNameEvent
import unnamed.logException
import unnamed.logMessage
import co.solvaza.castandroid.R

abstract class BaseActivity<VB : ViewBinding>(clazz: Class<VB>) : CommonBaseActivity<VB>(clazz) {

    lateinit var adsManager: AdsManager

    lateinit var billingManager: BillingClientManager

    lateinit var listCastDevicesFragment: ListCastDevicesFragment

    /**
     * Null until assigned; every access in this class uses safe calls, so with no connector those
     * calls do nothing.
     */
    var activeCastManager: CastConnector? = null

    /**
     * True between onPause and onResume; showMiniController returns without any fragment
     * transaction while it is set.
     */
    var isPaused = false

    @JvmField
    val lazyHelper = lazy { SharePreferenceHelper(this) }

    /**
     * Last list received from the connector; it starts empty, so the first non-empty emission
     * counts as a detection.
     */
    var castDevices: List<CastDevice> = ArrayList()

    fun observeCastDevices() {
        // The LiveData observer is tied to this activity's lifecycle; a size rise such as 2 to 3
        // posts DeviceDetectedEvent, while 3 to 3 or 3 to 2 posts nothing.
        activeCastManager?.devices?.observe(this) { list ->
            if (castDevices.size < list.size) {
                EventManager.post(DeviceDetectedEvent())
            }
            // Also true for an empty list, so losing every device posts SelectedDeviceNameEvent
            // with an empty string.
            if (list.filter { it.isSelected }.isEmpty()) {
                EventManager.post(SelectedDeviceNameEvent(""))
            }
            // Stored after the checks so the next emission is compared with this one.
            castDevices = list
        }
    }

    /**
     * DirectStoreEvent is posted before either screen starts; the second element of the pair picks
     * the screen, and the flag travels as IS_OPEN_ADS_SHOWED_EXTRA.
     */
    fun openDirectStore(isOpenAdsShowed: Boolean = false) {
        EventManager.post(DirectStoreEvent())
        if (BillingConfig.directStoreOneEnabled.second as Boolean) {
            try {
                val intent = Intent(this, DirectStoreOneActivity::class.java)
                intent.putExtra("IS_OPEN_ADS_SHOWED_EXTRA", isOpenAdsShowed)
                startActivity(intent)
            } catch (e: Exception) {
                // A failed start is logged and not rethrown.
                logException(e)
            }
        } else {
            try {
                val intent = Intent(this, DirectStoreTwoActivity::class.java)
                intent.putExtra("IS_OPEN_ADS_SHOWED_EXTRA", isOpenAdsShowed)
                startActivity(intent)
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    fun showListCastDevices(appManager: AppManager, ratingManager: RatingManager) {
        // DeviceNotDetectedEvent goes out only with no known devices, while ConnectionButtonEvent
        // is posted every time.
        if (castDevices.isEmpty()) {
            EventManager.post(DeviceNotDetectedEvent())
        }
        EventManager.post(ConnectionButtonEvent())
        // Below STARTED no dialog is created, so listCastDevicesFragment keeps its earlier value.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            listCastDevicesFragment =
                ListCastDevicesFragment.newInstance(castDevices as ArrayList<CastDevice>)
            listCastDevicesFragment.show(supportFragmentManager, listCastDevicesFragment.tag)
            // Callbacks are set on the same instance just after show() is called.
            listCastDevicesFragment.onDeviceSelected = ConnectDeviceCallback(this, ratingManager, appManager)
            listCastDevicesFragment.onDeviceDeselected = DisconnectDeviceCallback(this)
            listCastDevicesFragment.deviceListProvider = DeviceListCallback(this)
        }
    }

    fun showAds() {
        // Both completion lambdas end in onAdsFinished, so subclasses get that hook on either
        // path.
        adsManager.requestConsent(
            this,
            true,
            true,
            false,
            "6ACEE4A00E1F590D0FC006E63F3F4976",
            0,
            { onAdsFinished() },
            {
                // Premium users skip this and get only onAdsFinished. Others have ads switched
                // back on before reloading.
                if (!billingManager.isLoadingSku) {
                    val ads = adsManager
                    ads.adsEnabled = true
                    ads.interstitialAutoLoad = true
                    // A null adState or initialized flag counts as not initialized, so initPrivate
                    // runs.
                    if (ads.adState.value?.initialized?.get() != true) {
                        logMessage("Interstitial Ads init")
                        ads.initPrivate()
                    }
                }
                onAdsFinished()
            }
        )
    }

    fun showMiniController(isShow: Boolean) {
        if (!isPaused) {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            // The cast throws if the container does not hold a MiniControllerFragment.
            val fragment = manager.findFragmentById(R.id.miniControllerContainer) as MiniControllerFragment
            if (isShow) {
                transaction.show(fragment)
                logMessage("startProgress")
                val playbackManager = fragment.castManager.playbackManager
                // Non-photo media hides the button and shows the loading indicator; the icon is
                // play when the media is paused and pause when it plays or is null. Photos hide
                // both views.
                if (fragment.castManager.currentMedia?.type != MediaKind.PHOTO) {
                    fragment.actionButton.visibility = View.GONE
                    fragment.loadingIndicator.visibility = View.VISIBLE
                    fragment.actionButton.setImageResource(
                        if (fragment.castManager.currentMedia != null) {
                            if (fragment.castManager.currentMedia!!.isPause) R.drawable.ic_play else R.drawable.ic_pause
                        } else {
                            R.drawable.ic_pause
                        }
                    )
                    fragment.actionButton.setOnClickListener(PlayPauseClickListener(fragment))
                } else {
                    fragment.actionButton.visibility = View.GONE
                    fragment.loadingIndicator.visibility = View.GONE
                }
                // Progress resets before observers attach; playback progress and the listener
                // position, converted to Int, both feed ProgressObserver owned by the fragment.
                fragment.progressBar.progress = 0
                playbackManager?.progress?.observe(fragment, ProgressObserver(fragment))
                fragment.castManager.castListener?.positionLiveData?.observe(fragment) { ProgressObserver(fragment).onChanged(it.toInt()) }
                fragment.titleText.text = fragment.castManager.currentMedia?.name
            } else {
                // Hiding fills the bar to 100 and clears currentMedia.
                fragment.progressBar.progress = 100
                fragment.castManager.currentMedia = null
                transaction.hide(fragment)
            }
            // One commit applies either the show or the hide.
            transaction.commit()
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * Empty hook for subclasses.
     */
    open fun onCastConnectionChanged(isConnected: Boolean) {}

    open fun onAdsFinished() {}

    /**
     * Loads the interstitial and shows it as soon as it is there; onAdClosed follows its close, or
     * follows at once when no ad can be shown.
     */
    fun loadInterstitialAd() {
        val showCallback = object : AdShowCallback {
            // Showing needs no action; only closing continues the flow.
            override fun onAdShown() {}

            override fun onClosed() {
                onAdClosed()
            }
        }
        val show = {
            if (!adsManager.showInterstitial(this, "splash", true, showCallback)) {
                onAdClosed()
            }
        }
        // An already loaded ad is shown at once; otherwise the show runs from the load callback.
        if (adsManager.interstitialAd != null) {
            show()
        } else {
            adsManager.loadInterstitial { show() }
        }
    }

    /**
     * Empty hook that loadInterstitialAd calls after the ad closes or fails to show.
     */
    open fun onAdClosed() {}

    companion object {
        // Ends the current cast session if a device is connected
        @JvmStatic
        fun disconnectDevice(activity: BaseActivity<*>, device: CastDevice) {
            if (activity.activeCastManager?.selectedDevice != null) {
                EventManager.post(DisconnectDeviceEvent())
                // The playback callback is cleared before the session ends; true asks the Cast
                // session manager to stop casting on the receiver as well.
                activity.activeCastManager?.playbackManager?.setCallback(null)
                activity.activeCastManager?.castContext?.sessionManager?.endCurrentSession(true)
            }
        }
    }
}
