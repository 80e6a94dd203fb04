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

import com.google.gson.Gson

import java.util.Objects

import unnamed.ActivityHelper
import unnamed.AdUnitListTypeToken
import unnamed.AdsConfig
import unnamed.AdsManager
import unnamed.AppConfig
import unnamed.AppManager
import unnamed.ArgumentChecks
import unnamed.BillingClientManager
import unnamed.CallbackSubscriber
import unnamed.CastManager
import unnamed.ConnectDeviceCallback
import unnamed.ConsumerAdapter
import unnamed.ContextTask
import unnamed.ContextTaskFallback
import unnamed.ContextTaskMapper
import unnamed.DeviceListCallback
import unnamed.DisconnectDeviceCallback
import unnamed.DisconnectDeviceEvent
import unnamed.ErrorConsumerAdapter
import unnamed.FunctionAdapter
import unnamed.HandlerFlow
import unnamed.InterstitialErrorHandler
import unnamed.InterstitialIdsConsumer
import unnamed.JustFlow
import unnamed.MainThreadSchedulers
import unnamed.MapFlow
import unnamed.ObserveOnFlow
import unnamed.PlayPauseClickListener
import unnamed.ProgressObserver
import unnamed.RatingManager
import unnamed.ReactiveFlow
import unnamed.ReactiveFunctions
import unnamed.RequestMax
import unnamed.SelectedDeviceNameEvent
import unnamed.SubscribeOnFlow
import unnamed.TaskSchedulers
import unnamed.logException
import unnamed.logMessage
import unnamed.trackEvent

/**
 * Base for activities that track cast devices, route to a direct store screen, show interstitial
 * ads and toggle the mini controller.
 */
abstract class BaseActivity<VB : ViewBinding>(clazz: Class<VB>) : CommonBaseActivity<VB>(clazz) {

    lateinit var adsManager: AdsManager

    lateinit var billingManager: BillingClientManager

    lateinit var listCastDevicesFragment: ListCastDevicesFragment

    var castManager: CastManager? = null

    var isPaused = false

    val activityHelper by lazy { ActivityHelper(this) }

    var castDevices: List<CastDevice> = ArrayList()

    fun observeCastDevices() {
        castManager?.devices?.observe(this) { list ->
            if (castDevices.size < list.size) {
                trackEvent(DeviceDetectedEvent())
            }
            // An empty list also has no selected device, so it clears the selected name too.
            if (list.filter { it.isSelected }.isEmpty()) {
                EventManager.post(SelectedDeviceNameEvent(""))
            }
            // Kept as the baseline for the next size comparison.
            castDevices = list
        }
    }

    fun openDirectStore(isOpenAdsShowed: Boolean = false) {
        trackEvent(DirectStoreEvent())
        // The cast throws if the config value is not a Boolean.
        if (AppConfig.directStoreOneEnabled.second as Boolean) {
            try {
                val intent = Intent(this, DirectStoreOneActivity::class.java)
                // Both store screens receive the flag under the same extra key.
                intent.putExtra("IS_OPEN_ADS_SHOWED_EXTRA", isOpenAdsShowed)
                startActivity(intent)
            } catch (e: Exception) {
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
        if (castDevices.isEmpty()) {
            trackEvent(DeviceNotDetectedEvent())
        }
        trackEvent(ConnectionButtonEvent())
        // Below STARTED nothing is shown. listCastDevicesFragment keeps its old value, or stays
        // uninitialized and throws on access.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            listCastDevicesFragment =
                ListCastDevicesFragment.newInstance(castDevices as ArrayList<CastDevice>)
            listCastDevicesFragment.show(supportFragmentManager, listCastDevicesFragment.tag)
            listCastDevicesFragment.connectCallback = ConnectDeviceCallback(this, ratingManager, appManager)
            listCastDevicesFragment.disconnectCallback = DisconnectDeviceCallback(this)
            listCastDevicesFragment.listCallback = DeviceListCallback(this)
        }
    }

    fun showAds() {
        adsManager.showInterstitialAd(
            this,
            true,
            true,
            false,
            "6ACEE4A00E1F590D0FC006E63F3F4976",
            0,
            { onAdsFinished() },
            {
                // Premium users skip this and get only onAdsFinished. Others have all ad types
                // switched back on before reloading.
                if (!billingManager.isPremium) {
                    val ads = adsManager
                    ads.isAdsEnabled = true
                    ads.isInterstitialEnabled = true
                    ads.isBannerEnabled = true
                    if (ads.isInitialized) {
                        "Interstitial Ads init".logMessage()
                        val list = AdsConfig.interstitialIds.second as String
                        // An empty id list skips the refresh, but loadAds still runs.
                        if (list.isNotEmpty()) {
                            val listType = AdUnitListTypeToken().type
                            val ids: List<String> = Gson().fromJson(list, listType)
                            val context = ads.context
                            // The context task runs on the worker scheduler. Errors fall back
                            // through ContextTaskFallback, and the result reaches
                            // InterstitialIdsConsumer on the main thread.
                            val mapFlow = MapFlow(JustFlow(""), ContextTaskMapper(ContextTask(context)))
                            val scheduler = TaskSchedulers.WORKER
                            Objects.requireNonNull(scheduler, "scheduler is null")
                            val subscribeOnFlow = SubscribeOnFlow(mapFlow, scheduler, true)
                            val handlerFlow =
                                HandlerFlow(subscribeOnFlow, FunctionAdapter(ContextTaskFallback.INSTANCE))
                            val mainScheduler = MainThreadSchedulers.main()
                            val bufferSize = ReactiveFlow.BUFFER_SIZE
                            // The buffer size must be positive.
                            ArgumentChecks.verifyPositive(bufferSize, "bufferSize")
                            val observeOnFlow = ObserveOnFlow(handlerFlow, mainScheduler, false, bufferSize)
                            observeOnFlow.subscribe(
                                CallbackSubscriber(
                                    ConsumerAdapter(InterstitialIdsConsumer(ids, ads)),
                                    ErrorConsumerAdapter(InterstitialErrorHandler.INSTANCE, 1),
                                    ReactiveFunctions.EMPTY_ACTION,
                                    RequestMax.INSTANCE
                                )
                            )
                        }
                        ads.loadAds()
                    }
                }
                onAdsFinished()
            }
        )
    }

    /**
     * Does nothing while paused. onPause runs before the state is saved, and committing a fragment
     * transaction after that throws IllegalStateException.
     */
    fun showMiniController(isShow: Boolean) {
        if (!isPaused) {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            // The cast requires the fragment to be present in this layout. A null result throws
            // here.
            val fragment = manager.findFragmentById(2131362171) as MiniControllerFragment
            if (isShow) {
                transaction.show(fragment)
                "startProgress".logMessage()
                val playbackManager = fragment.castManager.playbackManager
                // Null media also passes this test, because null is never PHOTO. It gets the
                // spinner and the play icon.
                if (fragment.castManager.currentMedia?.type != MediaKind.PHOTO) {
                    fragment.btnPlay.visibility = View.GONE
                    fragment.progressBar.visibility = View.VISIBLE
                    fragment.btnPlay.setImageResource(
                        if (fragment.castManager.currentMedia != null) {
                            if (fragment.castManager.currentMedia!!.isPause) 2131231529 else 2131231526
                        } else {
                            2131231526
                        }
                    )
                    fragment.btnPlay.setOnClickListener(PlayPauseClickListener(fragment))
                } else {
                    fragment.btnPlay.visibility = View.GONE
                    fragment.progressBar.visibility = View.GONE
                }
                // Progress restarts at 0 on show. Hiding sets it to 100 and drops the current
                // media.
                fragment.seekBar.progress = 0
                playbackManager?.progress?.observe(fragment, ProgressObserver(fragment))
                fragment.txtName.text = fragment.castManager.currentMedia?.name
            } else {
                fragment.seekBar.progress = 100
                fragment.castManager.currentMedia = null
                transaction.hide(fragment)
            }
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

    open fun onCastConnectionChanged(isConnected: Boolean) {}

    open fun onAdsFinished() {}

    companion object {
        // Ends the current cast session if a device is connected
        @JvmStatic
        fun disconnectDevice(activity: BaseActivity<*>, device: CastDevice) {
            if (activity.castManager?.connectedDevice != null) {
                EventManager.post(DisconnectDeviceEvent())
                // The playback callback is detached before the session ends.
                // endCurrentSession(true) also stops casting on the receiver.
                activity.castManager?.playbackManager?.setCallback(null)
                activity.castManager?.castContext?.sessionManager?.endCurrentSession(true)
            }
        }
    }
}
