/*
 * Loads, caches and shows interstitial, rewarded, app-open, banner and native ads through the
 * Mobile Ads SDK, and gates startup on consent from the User Messaging Platform. Control starts in
 * initIfAllowed, which checks consent before initPrivate initializes the SDK, sets the shared
 * initialized flag and auto-loads the three full-screen formats on the main thread. Each load
 * method runs the same guards, marks its format LOADING in the adState LiveData, issues an SDK
 * request and, on failure, schedules itself again through launchRetry with exponential backoff
 * kept in a per-format AtomicInteger. The show methods only consume ads already cached in the
 * fields, so a load must succeed first.
 */
package unnamed

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.view.get
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.objects.AdFormat
import co.solvaza.library.objects.AdLoadState
import co.solvaza.library.objects.AdState
import co.solvaza.library.security.NotificationReceiver
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

/**
 * Holds configuration and mutable ad state for one context; the format ids can be overwritten by
 * test ids at load time. retryDelaySeconds is used as a millisecond base by launchRetry, so the
 * default 1 * 1000 gives a one-second unit.
 */
@Suppress("MemberVisibilityCanBePrivate")
class AdsManager @JvmOverloads constructor(
    @JvmField var context: Context,
    @JvmField var adFrequencies: Map<String, Int> = linkedMapOf(),
    var adsEnabled: Boolean,
    var testMode: Boolean,
    @JvmField var interstitialId: String,
    @JvmField var bannerId: String?,
    @JvmField var rewardedId: String? = null,
    @JvmField var openAppId: String? = null,
    @JvmField var nativeId: String? = null,
    comingReleaseSoon: Boolean,
    releaseDateStr: String?,
    var bannerIdHashMap: HashMap<String, String> = hashMapOf<String, String>(),
    @JvmField var intervalAndIds: Pair<Long, List<String>>? = null,
    var maxRetries: Int = 6,
    var retryThreshold: Int = 2,
    var retryDelaySeconds: Int = 1 * 1000,
    var retryOnFail: Boolean = true,
    var debugLogging: Boolean = false,
) : ConsentListener {

    /**
     * Cached full-screen ads: set on load success, cleared on load failure or in initPrivate when
     * ads are disabled, and read by the show methods.
     */
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    var appOpenAd: AppOpenAd? = null
    /**
     * Replaced with a new InterstitialShowCallback on every interstitial that showInterstitial
     * actually shows.
     */
    var fullScreenCallback: AdShowCallback? = null
    /**
     * Assigned by loadOpenAd just before the request that uses it.
     */
    lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    /**
     * showOpenAd declines to show while this is true.
     */
    var openAdShowing = false
    /**
     * Set when an app-open ad loads; isOpenAdAvailable measures the four-hour freshness window
     * from it.
     */
    var lastOpenAdLoadTime: Long = 0
    /**
     * Start of the interval rule in showInterstitial; at 0 the elapsed time exceeds any realistic
     * interval.
     */
    var lastInterstitialShowTime: Long = 0
    /**
     * ProxyAdState is mutated in place and then posted again so observers see each change;
     * initialized and the per-format load states live here.
     */
    @JvmField val adState = MutableLiveData(ProxyAdState())
    /**
     * Retry counters start at 1, are reset to 1 on success or after maxRetries, and are
     * incremented by launchRetry before it computes the delay.
     */
    var interstitialRetryCount = AtomicInteger(1)
    var openRetryCount = AtomicInteger(1)
    var rewardRetryCount = AtomicInteger(1)
    var nativeRetryCount = AtomicInteger(1)
    /**
     * These flags are read only by initPrivate to decide which formats load at startup.
     */
    var interstitialAutoLoad = true
    var openAutoLoad = true
    var rewardAutoLoad = true

    /**
     * Keyed by placement name; showInterstitial only advances entries that already exist, so a
     * name without an entry never uses frequency counting.
     */
    @JvmField val interstitialShownCounts: MutableMap<String, Int> = mutableMapOf()

    /**
     * Delegates to the consent information the User Messaging Platform holds for this context.
     */
    override fun canRequestAds(): Boolean {
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds()
    }

    /**
     * Ads are initialized only once consent allows requests; otherwise nothing happens and the
     * caller must try again later.
     */
    override fun initIfAllowed() {
        if (canRequestAds()) {
            initPrivate()
        }
    }

    /**
     * Posts a fresh ProxyAdState first, so every format's load state and the initialized flag
     * start over on each call.
     */
    fun initPrivate() {
        adState.postValue(ProxyAdState())
        // Without connectivity it returns before setting initialized, so every later load call
        // fails its initialized guard until initPrivate runs again.
        if (!context.isConnected()) {
            return
        }

        if (adsEnabled) {
            // A failure to initialize is only logged; the coroutine below still marks the state
            // initialized and starts loads.
            try {
                MobileAds.initialize(context)
                if (debugLogging)
                    showDebugNotification(context, "First INIT")
            } catch (e: Exception) {
                logException(RuntimeException(e.message))
            }

            // initialized is set before the loads because each loader rejects requests while it is
            // false.
            CoroutineScope(Dispatchers.Main).launch {
                adState.value?.initialized?.set(true)
                if (interstitialAutoLoad) {
                    loadInterstitial()
                }
                if (rewardAutoLoad) {
                    loadRewarded()
                }
                if (openAutoLoad) {
                    loadOpenAd()
                }
            }
        } else {
            // With ads disabled the cached ads are dropped, so the show methods find nothing to
            // show.
            interstitialAd = null
            rewardedAd = null
            appOpenAd = null
        }
    }

    /**
     * Guards run in order: no connection, ads disabled, missing id or state not initialized report
     * false, an already cached ad reports true, and an in-flight load returns without calling
     * onResult at all.
     */
    fun loadRewarded(onResult: ((Boolean) -> Unit)? = null) {
        if (!context.isConnected()) {
            onResult?.invoke(false)
            return
        }

        if (!adsEnabled) {
            onResult?.invoke(false)
            return
        }

        if (rewardedId.isNullOrEmpty()) {
            onResult?.invoke(false)
            return
        }

        if (rewardedAd != null) {
            onResult?.invoke(true)
            return
        }

        if (adState.value?.initialized?.get() != true) {
            onResult?.invoke(false)
            return
        }

        // Test mode replaces rewardedId itself, so the test id stays in place for later calls and
        // failure logs.
        if (testMode) {
            rewardedId = "ca-app-pub-3940256099942544/5224354917"
        }

        // Prevents a second concurrent request for the same format; retries go through the same
        // guard only after the failure callback has changed the state.
        if (adState.value?.rewardState == AdLoadState.LOADING) {
            return
        }

        adState.value?.updateReward(AdLoadState.LOADING)
        adState.postValue(adState.value)
        // Once the counter reaches retryThreshold (default 2) the caller is told false and the
        // state set to LOAD_FAIL, yet the request below is still sent, so onResult can later be
        // called again with true.
        if (rewardRetryCount.get() >= retryThreshold) {
            onResult?.invoke(false)
            adState.value?.updateReward(AdLoadState.LOAD_FAIL)
            adState.postValue(adState.value)
        }
        if (debugLogging)
            showDebugNotification(context, "Init RewardAds retry=${rewardRetryCount.get()}")
        val adRequest = AdRequest.Builder().build()

        try {
            RewardedAd.load(context,
                rewardedId!!,
                adRequest,
                object : RewardedAdLoadCallback() {
                    // Each failure marks LOAD_FAIL_RETRY and logs an event before deciding whether
                    // to keep retrying.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        rewardedAd = null
                        logMessage("On Rewarded Ads Failed to load")
                        if (debugLogging) showDebugNotification(
                            context,
                            "Init RewardAds Fail retry=${rewardRetryCount.get()} - ${(2.0f.pow(rewardRetryCount.get()) * retryDelaySeconds).toLong()}s"
                        )
                        logFirebaseAdsEvent(
                            AdLoadFailEvent(
                                adFormat = AdFormat.REWARD,
                                message = adError.message,
                                adId = rewardedId.toString()
                            )
                        )
                        adState.value?.updateReward(AdLoadState.LOAD_FAIL_RETRY)
                        adState.postValue(adState.value)

                        // At maxRetries (default 6) the caller gets false and the counter returns
                        // to 1; with retryOnFail false the chain stops, otherwise retrying
                        // continues. Trace with defaults: failure at count 1 waits 2^2 × 1000 =
                        // 4000 ms with count 2, then 8000 ms, up to failure at count 6, which
                        // resets and again waits 4000 ms.
                        if (rewardRetryCount.get() >= maxRetries) {
                            adState.value?.updateReward(AdLoadState.LOAD_FAIL)
                            adState.postValue(adState.value)
                            onResult?.invoke(false)
                            rewardRetryCount.set(1)
                            if (!retryOnFail) {
                                if (debugLogging) showDebugNotification(
                                    context,
                                    "Init RewardAds Done by Fail"
                                )
                                return
                            }
                        }
                        launchRetry(rewardRetryCount) {
                            loadRewarded(onResult = onResult)
                        }
                    }

                    // Success resets the counter so the next failure sequence starts with the
                    // shortest delay.
                    override fun onAdLoaded(ad: RewardedAd) {
                        super.onAdLoaded(ad)
                        rewardRetryCount.set(1)
                        logMessage("On Rewarded Ads Loaded")
                        if (debugLogging) showDebugNotification(
                            context,
                            "Init RewardAds Success retry=${rewardRetryCount.get()}"
                        )
                        rewardedAd = ad
                        ad.onPaidEventListener = RewardedPaidEventListener
                        adState.value?.updateReward(AdLoadState.LOAD_SUCCESS)
                        adState.postValue(adState.value)
                        onResult?.invoke(true)
                    }
                }
            )
        } catch (e: Throwable) {
            // Any exception from the load call is swallowed, leaving the state at LOADING.
            e.fillInStackTrace()
        }
    }

    /**
     * Same guard order and retry scheme as loadRewarded, for the app-open format.
     */
    fun loadOpenAd(onResult: ((Boolean) -> Unit)? = null) {
        if (!context.isConnected()) {
            onResult?.invoke(false)
            return
        }

        if (!adsEnabled) {
            onResult?.invoke(false)
            return
        }
        if (openAppId.isNullOrEmpty()) {
            onResult?.invoke(false)
            return
        }
        if (appOpenAd != null) {
            onResult?.invoke(true)
            return
        }

        if (adState.value?.initialized?.get() != true) {
            onResult?.invoke(false)
            return
        }

        if (adState.value?.openState == AdLoadState.LOADING) {
            return
        }
        adState.value?.updateOpen(AdLoadState.LOADING)
        adState.postValue(adState.value)
        if (openRetryCount.get() >= retryThreshold) {
            onResult?.invoke(false)
            adState.value?.updateOpen(AdLoadState.LOAD_FAIL)
            // Assigning value directly, unlike postValue, is only allowed on the main thread.
            adState.value = adState.value
        }
        logMessage("Open app ads: initOpenAppAds")
        if (debugLogging)
            showDebugNotification(context, "Init OpenAppAds retry=${openRetryCount.get()}")
        if (testMode) {
            openAppId = "ca-app-pub-3940256099942544/9257395921"
        }
        // The callback object is kept in the loadCallback field and passed to the load below.
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)

                    if (debugLogging) showDebugNotification(
                        context,
                        "Init OpenAppAds Success retry=${openRetryCount.get()}"
                    )
                    logMessage("Open app ads: onAdLoaded")
                    openRetryCount.set(1)
                    ad.onPaidEventListener = OpenAdPaidEventListener
                    appOpenAd = ad
                    // Records the load time so isOpenAdAvailable can reject the ad after four
                    // hours.
                    lastOpenAdLoadTime = nowMillis()
                    adState.value?.updateOpen(AdLoadState.LOAD_SUCCESS)
                    adState.value = adState.value
                    onResult?.invoke(true)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenAd = null
                    logFirebaseAdsEvent(
                        AdLoadFailEvent(
                            adFormat = AdFormat.OPEN,
                            message = loadAdError.message,
                            adId = openAppId.toString()
                        )
                    )
                    if (debugLogging) showDebugNotification(
                        context,
                        "Init OpenAppAds Fail retry=${openRetryCount.get()} - ${(2.0f.pow(openRetryCount.get()) * retryDelaySeconds).toLong()}s"
                    )
                    adState.value?.updateOpen(AdLoadState.LOAD_FAIL_RETRY)
                    adState.postValue(adState.value)
                    if (openRetryCount.get() >= maxRetries) {
                        adState.value?.updateOpen(AdLoadState.LOAD_FAIL)
                        adState.postValue(adState.value)
                        onResult?.invoke(false)
                        openRetryCount.set(1)
                        if (!retryOnFail) {
                            if (debugLogging) Toast.makeText(
                                context,
                                "Init OpenAppAds Done by Fail",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                    // Retries reuse the same onResult, so the original caller hears about the
                    // eventual outcome.
                    launchRetry(openRetryCount) {
                        loadOpenAd(onResult)
                    }
                    logMessage("Open app ads: loadAdError = ${loadAdError.responseInfo}")
                }
            }
        val request = AdRequest.Builder().build()
        // openAppId was already checked non-empty above; this check only guards the non-null
        // assertion.
        if (openAppId != null) {
            AppOpenAd.load(context, openAppId!!, request, loadCallback)
        }
    }

    /**
     * Same guards as the other loaders, except that an already cached interstitial reports false
     * rather than true.
     */
    fun loadInterstitial(onResult: ((Boolean) -> Unit)? = null) {
        if (!context.isConnected()) {
            onResult?.invoke(false)
            return
        }
        if (!adsEnabled) {
            onResult?.invoke(false)
            return
        }
        if (interstitialId.isEmpty()) {
            onResult?.invoke(false)
            return
        }
        if (interstitialAd != null) {
            onResult?.invoke(false)
            return
        }

        if (adState.value?.initialized?.get() != true) {
            onResult?.invoke(false)
            return
        }

        if (adState.value?.interstitialState == AdLoadState.LOADING) {
            return
        }

        adState.value?.updateInterstitial(AdLoadState.LOADING)
        adState.postValue(adState.value)
        if (interstitialRetryCount.get() >= retryThreshold) {
            onResult?.invoke(false)
            adState.value?.updateInterstitial(AdLoadState.LOAD_FAIL)
            adState.postValue(adState.value)
        }

        if (debugLogging) showDebugNotification(
            context,
            "Init InterstitialAds retry=${interstitialRetryCount.get()}"
        )

        logMessage("Init interstitial ads, retry=${interstitialRetryCount.get()}")

        // The test id is kept local, so interstitialId itself is unchanged and the failure logs
        // report the configured id.
        val realId = if (testMode) {
            "ca-app-pub-3940256099942544/1033173712" //test Id
        } else {
            interstitialId
        }

        try {
            InterstitialAd.load(context, realId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    // Failure details are recorded both as an ads event and as a custom key
                    // holding the full error text.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        logFirebaseAdsEvent(
                            AdLoadFailEvent(
                                adFormat = AdFormat.INTER,
                                message = adError.message,
                                adId = interstitialId
                            )
                        )
                        if (debugLogging) showDebugNotification(
                            context,
                            "Init InterstitialAds Fail retry=${interstitialRetryCount.get()} - ${(2.0f.pow(interstitialRetryCount.get()) * retryDelaySeconds).toLong()}s"
                        )
                        logMessage("On InterstitialAds Failed to load")
                        logCustomKey(
                            "InterstitialAds_failed_to_load",
                            "mess = ${adError.message} -domain = ${adError.domain} - code = ${adError.code} - responseInfo = ${adError.responseInfo?.toString()} - cause = ${adError.cause?.toString()}- error = $adError - adsId = $interstitialId"
                        )
                        interstitialAd = null

                        adState.value?.updateInterstitial(AdLoadState.LOAD_FAIL_RETRY)
                        adState.postValue(adState.value)
                        if (interstitialRetryCount.get() >= maxRetries) {
                            adState.value?.updateInterstitial(AdLoadState.LOAD_FAIL)
                            adState.postValue(adState.value)
                            onResult?.invoke(false)
                            interstitialRetryCount.set(1)
                            if (!retryOnFail) {
                                if (debugLogging)
                                    showDebugNotification(context, "Init InterstitialAds Done by Fail")
                                return
                            }
                        }
                        //handle retry
                        launchRetry(interstitialRetryCount) {
                            loadInterstitial(onResult)
                        }
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        super.onAdLoaded(ad)
                        if (debugLogging) showDebugNotification(
                            context,
                            "Init InterstitialAds Success retry=${interstitialRetryCount.get()}"
                        )
                        logMessage("On InterstitialAds Loaded")
                        interstitialRetryCount.set(1)
                        interstitialAd = ad
                        ad.onPaidEventListener = InterstitialPaidEventListener

                        // The full-screen callback is attached at load time and receives this
                        // load's onResult.
                        interstitialAd?.fullScreenContentCallback =
                            InterstitialFullScreenCallback(this@AdsManager, onResult)
                        adState.value?.updateInterstitial(AdLoadState.LOAD_SUCCESS)
                        adState.postValue(adState.value)
                        onResult?.invoke(true)
                    }
                })
        } catch (
            e: Exception,
        ) {
            e.fillInStackTrace()
        }
    }

    /**
     * Returns true only when show was called on a cached ad; onResult receives the same value
     * immediately, before the ad is dismissed.
     */
    @JvmOverloads
    fun showInterstitial(
        activity: Activity,
        name: String,
        force: Boolean = false,
        fullScreenCallback: AdShowCallback? = null,
        extraImpressionInfo: Map<String, String> = mapOf(),
        onResult: ((Boolean) -> Unit)? = null
    ): Boolean {
        try {
            // Refuses to show over the SDK's own ad activity.
            if (activity is AdActivity) {
                onResult?.invoke(false)
                return false
            }
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }

        logFirebaseAdsEvent(AdStateEvent(AdFormat.INTER, AdState.START))

        if (!adsEnabled) {
            logFirebaseAdsEvent(AdStateEvent(AdFormat.INTER, AdState.FAIL_BY_IS_SHOW))
            onResult?.invoke(false)
            return false
        }

        if (interstitialId.isEmpty()) {
            logFirebaseAdsEvent(AdStateEvent(AdFormat.INTER, AdState.FAIL_BY_ID))
            onResult?.invoke(false)
            return false
        }

        var interResult = false

        // Frequency counting for placement name: the stored count plus one is taken modulo the
        // frequency. With frequency 3 and a stored 0: call 1 gives mod 1, stores 1, no show; call
        // 2 stores 2, no show; call 3 gives mod 0, and with an ad cached stores 0 and shows
        // because newCount equals 3. Without a cached ad the count stays at 2, so the next call
        // hits mod 0 again.
        val interstitialShownCount = interstitialShownCounts[name]
        // A missing or non-positive frequency becomes null, which turns counting off for this
        // name.
        val frequency = adFrequencies[name]?.takeUnless { it <= 0 }
        if (interstitialShownCount != null && frequency != null) {
            val newCount = interstitialShownCount + 1
            val mod = newCount % frequency
            if (1 <= mod && mod < frequency || mod == 0 && interstitialAd != null) {
                interstitialShownCounts[name] = mod
                interResult = newCount == adFrequencies[name]
            } else {
                interResult = true
            }
        }

        // Interval rule: the name must be in the configured list and more than interval
        // milliseconds must have passed since lastInterstitialShowTime; the default pair never
        // qualifies because its list is empty.
        val settings = intervalAndIds ?: Pair(0L, listOf())

        val currentTime = lastInterstitialShowTime
        val interval = settings.first
        val ids = settings.second
        val shouldByInterval =
            System.currentTimeMillis() - currentTime > interval.toLong() && ids.contains(name)

        if (debugLogging) {
            showDebugNotification(context, "show Interstitial Ads")
        }

        logMessage(
            "Interstitial Ads " + name + ": ${interstitialShownCounts[name]}/${adFrequencies[name]}"
        )

        //if does not has interstitial, should init.
        if (interstitialAd == null) {
            // Reloading from here happens only when automatic retrying is off, the last chain
            // ended in LOAD_FAIL and the counter is back at 1; with retryOnFail true the failure
            // path already keeps retrying.
            logFirebaseAdsEvent(AdStateEvent(AdFormat.INTER, AdState.FAIL_BY_INIT))
            if (!retryOnFail) {
                val state = adState.value?.interstitialState
                if (state == AdLoadState.LOAD_FAIL) {
                    if (interstitialRetryCount.get() == 1) {
                        adState.value?.updateInterstitial(AdLoadState.START)
                        loadInterstitial(onResult = onResult)
                    }
                }
            }
            onResult?.invoke(false)
            return false
        }

        // Any one of the frequency result, force or the interval rule is enough to show.
        if (interResult || force || shouldByInterval) {
            this.fullScreenCallback =
                InterstitialShowCallback(
                    useInterval = shouldByInterval,
                    adsManager = this,
                    fullScreenCallback = fullScreenCallback,
                    name = name,
                    extraImpressionInfo = extraImpressionInfo
                )
            interstitialAd?.show(activity)
            onResult?.invoke(true)
            return true
        } else {
            logFirebaseAdsEvent(AdStateEvent(AdFormat.INTER, AdState.FAIL_BY_THRESHOLD_NOW))
            onResult?.invoke(false)
        }
        return false
    }

    fun showOpenAd(
        activity: Activity,
        fullScreenCallback: ((Boolean) -> Unit)? = null,
        resumedCallback: (() -> Unit)? = null,
        onResult: ((Boolean) -> Unit)? = null
    ): Boolean {
        try {
            if (activity is AdActivity) {
                onResult?.invoke(false)
                return false
            }
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }

        if (debugLogging) showDebugNotification(
            context,
            "show OpenAds"
        )
        logFirebaseAdsEvent(AdStateEvent(AdFormat.OPEN, AdState.START))
        // Shows only when ads are enabled, no open ad is showing and a fresh ad is cached.
        var showNow = false
        if (!adsEnabled) {

        } else if (openAdShowing) {

        } else if (!isOpenAdAvailable()) {

        } else {
            showNow = true
        }

        if (showNow) {
            logMessage("Open app ads: Will show ad.")
            // The callback receives onResult and resumedCallback, so on this path onResult is left
            // to that callback.
            appOpenAd?.fullScreenContentCallback =
                OpenAdFullScreenCallback(this, onResult, resumedCallback, null)
            appOpenAd?.show(activity)
        } else {
            // FAIL_BY_INIT is logged when no fresh ad exists; otherwise the refusal came from ads
            // being disabled or an open ad already showing.
            logFirebaseAdsEvent(
                AdStateEvent(
                    AdFormat.OPEN,
                    if (!isOpenAdAvailable()) AdState.FAIL_BY_INIT else AdState.FAIL_BY_THRESHOLD_NOW
                )
            )
            // Same reload rule as in showInterstitial: only after a finished failure chain with
            // automatic retrying off.
            if (!retryOnFail) {
                val state = adState.value?.openState
                if (state == AdLoadState.LOAD_FAIL) {
                    if (openRetryCount.get() == 1) {
                        adState.value?.updateOpen(AdLoadState.START)
                        loadOpenAd(onResult = onResult)
                    }
                }
            }
            onResult?.invoke(false)
        }
        return showNow
    }

    /**
     * Reuses the first child of viewGroup as the AdView, or creates, sizes and adds one; a first
     * child that is not an AdView aborts the load.
     */
    @JvmOverloads
    fun loadBanner(
        name: String,
        viewGroup: ViewGroup,
        eventListener: BannerEventListener? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        onResult: ((Boolean) -> Unit)? = null,
        renderTrackingValue: String? = null,
        renderTrackingKeys: Bundle? = null
    ) {
        if (!context.isConnected()) {
            return
        }

        try {
            if (viewGroup.context is AdActivity) {
                return
            }
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }

        logFirebaseAdsEvent(AdStateEvent(AdFormat.BANNER, AdState.START))

        val id = bannerId
        if (id.isNullOrEmpty()) {
            return
        }
        if (!adsEnabled) {
            // When ads are disabled, an existing banner in the container is removed.
            if (viewGroup.childCount > 0) {
                viewGroup.removeViewAt(0)
            }
            return
        }

        val adView: BaseAdView? = if (viewGroup.childCount > 0) {
            try {
                viewGroup[0] as AdView
            } catch (e: Exception) {
                logException(e)
                null
            }
        } else {
            AdView(context).also {
                // Width comes from the container, or from the screen when it is not laid out yet,
                // converted to dp: 1080 px at density 2.75 gives 392 dp.
                val displayMetrics = Resources.getSystem().displayMetrics
                var adWidthPixels = viewGroup.width.toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = displayMetrics.widthPixels.toFloat()
                }
                val adWidth = (adWidthPixels / displayMetrics.density).toInt()
                it.setAdSize(
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        context,
                        adWidth
                    )
                )

                if (testMode) {
                    it.adUnitId = "ca-app-pub-3940256099942544/6300978111"
                } else {
                    it.adUnitId = id
                }

                viewGroup.addView(it)
            }
        }
        if (adView == null) {
            return
        }
        val state = adState
        val bannerState = state.value?.bannerState

        // The banner load state is shared by all banners, so a banner requested while another is
        // loading is skipped.
        if (bannerState == AdLoadState.LOADING) {
            return
        }

        state.value?.updateBanner(AdLoadState.LOADING)
        state.postValue(state.value)
        val adRequest = AdRequest.Builder().build()

        try {
            adView?.loadAd(adRequest)
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }

        // The listener carries the container, id, placement name and tracking info for the load
        // outcome.
        adView?.adListener = BannerAdListener(
            this,
            viewGroup,
            id,
            onResult,
            eventListener,
            name,
            bannerExtraTrackingInfo
        )

        adView?.setOnPaidEventListener(BannerPaidEventListener)
    }

    /**
     * Ads disabled returns silently; a missing id reaches loadAdCallback.onError. The native state
     * is shared, so concurrent native requests are dropped while one is loading.
     */
    fun loadNativeAd(
        name: String,
        eventsListener: NativeAdEventListener? = null,
        extraTrackingInfo: NativeExtraTrackingInfo = NativeExtraTrackingInfo(),
        nativeAdOptions: NativeAdOptions = NativeAdOptions.Builder().build(),
        loadAdCallback: NativeAdCallback,
        onResult: ((Boolean) -> Unit)? = null,
        retry: Int = 0
    ) {
        if (!adsEnabled) {
            return
        }
        if (nativeId.isNullOrEmpty()) {
            loadAdCallback.onError(IllegalStateException("Native ad id is null!"))
            return
        }

        val id = if (testMode) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            nativeId
        }

        val state = adState
        val nativeState = state.value?.nativeState

        if (nativeState == AdLoadState.LOADING) {
            return
        }
        state.value?.updateNative(AdLoadState.LOADING)
        state.postValue(state.value)
        if (id == null) {
            loadAdCallback.onError(IllegalStateException("Native ad id is null!"))
            return
        }
        try {
            // NativeAdListener receives load events for onResult, tracking and eventsListener,
            // while NativeAdLoadedListener hands the loaded ad to loadAdCallback.
            AdLoader.Builder(context, id)
                .withAdListener(
                    NativeAdListener(
                        this,
                        onResult,
                        loadAdCallback,
                        name,
                        extraTrackingInfo,
                        eventsListener
                    )
                )
                .withNativeAdOptions(nativeAdOptions)
                .forNativeAd(NativeAdLoadedListener(loadAdCallback))
                .build().loadAd(AdRequest.Builder().build())
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
    }

    /**
     * Schedules block on the main thread after an exponential delay; each call creates its own
     * scope with a new Job, so pending retries are not tied to any lifecycle.
     */
    fun launchRetry(
        nextRetryStep: AtomicInteger,
        block: () -> Unit
    ) {
        CoroutineScope(Job() + Dispatchers.Main).launch {
            // The counter is incremented before the power is taken: moving from 1 to 2 gives 2^2 ×
            // retryDelaySeconds, i.e. 4000 ms with the default base.
            val delayTime = (2.0f.pow(nextRetryStep.incrementAndGet())) * retryDelaySeconds
            logMessage("delayTime: $delayTime")
            delay(delayTime.toLong())
            block()
        }
    }

    /** Check if ad exists and can be shown. */
    fun isOpenAdAvailable(): Boolean {
        // True only for a cached ad loaded less than 4 × 3,600,000 = 14,400,000 ms ago; an older
        // ad stays cached but is reported unavailable.
        val lastLoadTime: Long = lastOpenAdLoadTime
        val isFourHoursPassed: Boolean =
            (nowMillis() - lastLoadTime) < (4L * 3_600_000L)
        return appOpenAd != null && isFourHoursPassed
    }

    /**
     * Extra key-value pairs for native impression and click tracking, empty by default.
     */
    data class NativeExtraTrackingInfo(
        val impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        val clickExtraTrackingInfo: Map<String, String> = mapOf()
    )

    /**
     * Receives the loaded native ad or an error, such as a missing native ad id.
     */
    interface NativeAdCallback {
        fun onNativeAdLoaded(nativeAd: NativeAd)
        fun onError(error: Exception)
    }

    interface NativeAdEventListener {
        fun onAdShown()
        fun onAdClosed()
    }

    /**
     * refreshPermit runs immediately when consent is disabled, when comingReleaseSoon is false or
     * when consent already allows ads; otherwise it is left to the update listeners, and the
     * failure listener gets retry and the settings it needs to call this method again.
     */
    fun requestConsent(
        activity: Activity,
        enabled: Boolean,
        comingReleaseSoon: Boolean,
        testMode: Boolean,
        testDeviceId: String,
        retry: Int,
        gag: (() -> Unit)? = null,
        refreshPermit: () -> Unit
    ) {
        if (!enabled) {
            refreshPermit()
        } else {
            if (comingReleaseSoon) {
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

                if (consentInformation.canRequestAds()) {
                    refreshPermit()
                    return
                }

                val params = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)

                // Test mode simulates a user in the EEA for the given hashed test device id.
                if (testMode) {
                    val feature = ConsentDebugSettings.Builder(activity)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .addTestDeviceHashedId(testDeviceId)
                        .build()
                    params.setConsentDebugSettings(feature)
                }
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    params.build(),
                    ConsentInfoUpdateSuccessListener(consentInformation, refreshPermit, activity, gag),
                    ConsentInfoUpdateFailureListener(
                        retry,
                        this@AdsManager,
                        activity,
                        testMode,
                        testDeviceId,
                        gag,
                        refreshPermit
                    )
                )

                // In test mode the stored consent is reset right after the update request is
                // issued, so each run starts without saved consent.
                if (testMode) {
                    consentInformation.reset()
                }
            } else {
                refreshPermit()
            }
        }
    }

    /**
     * Posts a silent notification whose tap sends a broadcast to NotificationReceiver.
     */
    fun showDebugNotification(context: Context, content: String) {
        val notificationIntent = Intent(context, NotificationReceiver::class.java)
        // From Android 12 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE on
        // those versions.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
        }
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, notificationIntent, flag)
        val icon = android.R.drawable.ic_dialog_alert
        val builder = NotificationCompat.Builder(context, "notification")
            .setSmallIcon(icon)
            .setContentIntent(pendingIntent)
            .setContentTitle("Test Ads")
            .setContentText(content)
            .setAutoCancel(true)
            .setSilent(true)

        builder.setStyle(NotificationCompat.BigTextStyle(builder).bigText(content))
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; creating a channel that already exists with the same
        // id is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "notification",
                "Channel human readable title", 3
            )
            channel.setSound(null, null)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }
        // A random id below 1000 keeps most notifications separate; a repeated id replaces the
        // earlier notification.
        notificationManager.notify(Random().nextInt(1000), builder.build())
    }
}
