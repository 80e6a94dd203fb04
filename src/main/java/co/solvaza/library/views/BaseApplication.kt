/*
 * Wires analytics, attribution, remote config, billing, in-app update prompts and a
 * signing-certificate check into the app's activity lifecycle. The lifecycle callbacks, registered
 * in onCreate, count live activities. The first created activity runs one-time setup: tracking
 * managers, Adjust, the install referrer, a remote config fetch, a billing restart and the
 * mediator sources. The last destroyed activity tears billing down. Each started
 * CommonBaseActivity gets fresh observers for billing state, billing errors and security events,
 * and is checked against the force-update rule from remote config. reloadRemoteConfig drives the
 * rest: its onLoaded callback refreshes the store config, runs the signature check that posts to
 * securityEvents, and updates tracking settings, while subclasses supply keys, tokens, config
 * strings and managers through the abstract members.
 */
package co.solvaza.library.views

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.webkit.WebView
import androidx.annotation.CallSuper
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import co.solvaza.library.R
import co.solvaza.library.managers.EventManager
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.objects.CheckType
import co.solvaza.library.managers.DataLoadState
import co.solvaza.library.objects.ForceUpdateModel
import co.solvaza.library.objects.BillingState
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.MyPair
import co.solvaza.castandroid.objects.StoreConfigItem
import co.solvaza.library.objects.TypeForceUpdate
import co.solvaza.library.objects.VerifyState
import co.solvaza.library.security.NotificationReceiver
import co.solvaza.library.security.SecurityAction
import co.solvaza.library.views.base.CommonBaseActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdjustEventTrackingManager
import unnamed.AdjustParams
import unnamed.BackgroundTaskFallback
import unnamed.BackgroundTaskMapper
import unnamed.BillingClientManager
import unnamed.BillingLoadObserver
import unnamed.BillingStateObserver
import unnamed.ConsentListener
import unnamed.DefaultRemoteConfig
import unnamed.DeviceTypeEvent
import unnamed.DialogDismissListener
import unnamed.EventTrackingManager
import unnamed.FirstOpenEvent
import unnamed.FlexibleUpdateListener
import unnamed.ImmediateUpdateListener
import unnamed.InstallReferrerListener
import unnamed.NotificationPermissionCallback
import unnamed.ReadyStateObserver
import unnamed.ReferManager
import unnamed.RemoteConfigLoadedEvent
import unnamed.RemoteConfigManager
import co.solvaza.library.security.SecurityCheckEvent
import unnamed.SecurityConfig
import unnamed.SecurityPopupCallback
import unnamed.SecurityViolationEvent
import unnamed.SecurityWarningCallback
import unnamed.ThemeConfig
import unnamed.SharePreferenceHelper
import unnamed.UpdateDialogCancelListener
import unnamed.UpdateDialogShowListener
import unnamed.UpdateStateLogger
import unnamed.UserInfo
import unnamed.VerifyResult
import unnamed.ViewState
import unnamed.BackgroundTaskErrorHandler
import unnamed.BackgroundTaskResultHandler
import unnamed.connectionJob
import unnamed.createGson
import unnamed.firstSetup
import unnamed.getPackageInfoOrNull
import unnamed.isConnected
import unnamed.logMessage
import unnamed.registerNetworkCallback

abstract class BaseApplication : Application() {

    /**
     * Written with postValue from reloadRemoteConfig's onLoaded callback and observed by each
     * started CommonBaseActivity. The observer turns the action into a dialog or a process exit.
     */
    val securityEvents = MutableLiveData<SecurityCheckEvent>()

    /**
     * Passed to AdjustEventTrackingManager when the first activity is created. Subclasses override
     * it to supply their token.
     */
    open val appToken: String = ""

    /**
     * When true, the version reported as the current_app_version user property is "0" instead of
     * the installed versionName.
     */
    abstract val isExtraOptionEnabled: Boolean

    /**
     * Used in two ways: as the first argument to billingClientManager.onCreate, and as AES
     * material for the allowed signatures. Its first 16 characters form the key and its last 16
     * the IV. A key shorter than 16 characters makes substring throw, and every entry then
     * decrypts to null.
     */
    abstract val licenseKey: String

    abstract val consentListener: ConsentListener

    /**
     * Parsed by IAPItem.parseList in loadStoreConfig; the item of each parsed entry is added to
     * the billing SKU list.
     */
    abstract val iapItemConfig: String

    open val adjustParams: AdjustParams? = null

    abstract val userInfo: UserInfo

    /**
     * Parsed by StoreConfigItem.parse in loadStoreConfig. It is separate from the
     * remote-config-backed storeConfig field on billingClientManager, which the same method also
     * sets.
     */
    abstract val storeConfig: String

    /**
     * Handed to the constructors of both EventTrackingManager and AdjustEventTrackingManager.
     */
    abstract val isOptionEnabled: Boolean

    abstract val referManager: ReferManager

    /**
     * Second argument to billingClientManager.onCreate in restartBillingManager; null is sent as
     * 0.
     */
    abstract val optionalValue: Int?

    abstract val remoteConfigDefaults: Int

    /**
     * Called at the end of every reload attempt, including the early offline return with all three
     * false. RemoteConfigManager's success, updated-from-server and cache-expiration flags arrive
     * positionally in these three parameters.
     */
    abstract fun onRemoteConfigUpdated(
        refreshAds: Boolean,
        isGetToday: Boolean,
        forceRefresh: Boolean
    )

    abstract val billingClientManager: BillingClientManager

    /**
     * App-specific remote config pairs, placed ahead of the DefaultRemoteConfig pairs in the key
     * list that reloadRemoteConfig hands to RemoteConfigManager.
     */
    abstract val remoteConfigPairs: List<MyPair<String, Any>>

    abstract val themeConfig: ThemeConfig

    /**
     * Starts at DataLoadState.START and is wired into mediatorState through BillingStateObserver
     * on first activity creation.
     */
    val remoteConfigState = MutableLiveData(DataLoadState.START)

    /**
     * Built on first access, which happens only after attachBaseContext has given the application
     * a context.
     */
    val preferences by lazy { SharePreferenceHelper(this) }

    /**
     * Replaced by a new instance on the first activity creation and after the last activity is
     * destroyed, which drops every source added in the earlier session. Observers still attached
     * to the old instance receive nothing from the new one.
     */
    var mediatorState = MediatorLiveData<ViewState?>()

    /**
     * Third mediator source, handled by ReadyStateObserver.
     */
    val isReady = MutableLiveData(false)

    /**
     * Registered in onCreate, so these callbacks see every activity of the process, including the
     * launcher.
     */
    val lifecycleCallbacks: ActivityLifecycleCallbacks = object :
        ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // The pre-increment makes the count reach 1 only for the first activity of a session.
            // For example, if the count is 0 after every activity was destroyed, the next creation
            // makes it 1 and runs this whole setup again.
            if (++activeActivityCount == 1) {
                Log.d(BaseApplication::class.java.name, "onActivityCreated: first acitvity")
                mediatorState = MediatorLiveData<ViewState?>()
                // appUpdateManager is lateinit and assigned only here. onActivityStarted reads it
                // for in-app updates, and a start always follows a creation.
                appUpdateManager = AppUpdateManagerFactory.create(this@BaseApplication)
                // firstSetup runs on the IO dispatcher alongside the rest of this setup. Its Job
                // is handed to both billing observers below.
                val job = CoroutineScope(Dispatchers.IO).launch { firstSetup(this@BaseApplication) }
                // Set before any use below: reads of EventTrackingManager.instance use ?.let and would be
                // skipped while it is null.
                EventTrackingManager.instance =
                    EventTrackingManager(this@BaseApplication, Firebase.analytics, isOptionEnabled)

                // The Adjust manager is always created with the "production" environment. Its
                // eventTokens map is later extended from the adjustEventConfig remote value in
                // reloadRemoteConfig.
                val adjustManager = AdjustEventTrackingManager(
                    this@BaseApplication,
                    appToken,
                    isOptionEnabled,
                    adjustParams?.eventTokens,
                    "production",
                    userInfo
                )
                AdjustEventTrackingManager.instance = adjustManager
                // The Adjust SDK is configured and started only when the manager reports itself
                // enabled; otherwise onPause and onResume below still reach Adjust, unconfigured.
                if (adjustManager.isEnabled()) {
                    val config = AdjustConfig(
                        adjustManager.context,
                        adjustManager.appToken,
                        adjustManager.environment
                    )
                    config.setPreinstallTrackingEnabled(true)
                    config.setLogLevel(LogLevel.VERBOSE)
                    // An app secret is set only when the manager has an adjustKey.
                    if (adjustManager.adjustKey != null) {
                        config.setAppSecret(1L, 0L, 0L, 0L, 0L)
                    }
                    Adjust.onCreate(config)
                }

                // The install referrer is only requested once per install
                val referrer = referManager
                // The flag is written before the connection is attempted, so a failed or throwing
                // attempt is not retried on later launches.
                val referrerPreferences = SharePreferenceHelper(referrer.context)
                if (!referrerPreferences.get("PREF_REFERRAL_INFO", false)) {
                    referrerPreferences.put("PREF_REFERRAL_INFO", true)
                    try {
                        referrer.referrerClient.startConnection(InstallReferrerListener(referrer))
                    } catch (e: Exception) {
                        referrer.referrerClient?.endConnection()
                        e.printStackTrace()
                    }
                }

                // Computed on every first-activity setup and sent as a user property only when the
                // analytics manager exists.
                val appVersion = if (isExtraOptionEnabled) {
                    "0"
                } else {
                    this@BaseApplication.getPackageInfoOrNull()?.versionName ?: ""
                }
                EventTrackingManager.instance?.let {
                    logMessage("current_app_version: $appVersion")
                    it.firebaseAnalytics.setUserProperty("current_app_version", appVersion)
                }

                // Fetches remote config without forcing the default config and with no callback.
                // Results reach the app through onLoaded, onRemoteConfigUpdated and the event bus.
                reloadRemoteConfig(false, null)
                // Runs after the reload starts, so loadStoreConfig inside it sees whatever remote
                // values are present at this moment. onLoaded calls loadStoreConfig again once the
                // fetch finishes.
                restartBillingManager()
                // Remote config state and billing state both feed the fresh mediator, and each
                // observer gets the firstSetup Job.
                mediatorState.addSource(remoteConfigState, BillingStateObserver(this@BaseApplication, job))
                mediatorState.addSource(
                    billingClientManager.stateLiveData,
                    BillingLoadObserver(this@BaseApplication, job)
                )
                mediatorState.addSource(isReady, ReadyStateObserver(this@BaseApplication))
                // Registers network monitoring with the application as both context and receiver
                // of the callbacks.
                registerNetworkCallback(this@BaseApplication, this@BaseApplication)
                // The permission request goes through the event bus for an activity to handle.
                // Posted after this onCreate, once the activity listens on the bus.
                if (Build.VERSION.SDK_INT >= 31) Handler(Looper.getMainLooper()).post {
                    EventManager.post(
                        PermissionRequest(
                            listOf("android.permission.POST_NOTIFICATIONS"),
                            NotificationPermissionCallback
                        )
                    )
                }
            }
            // Cleared on every activity creation, so the next showUpdateDialog builds a dialog for
            // the new activity instead of keeping one tied to an earlier window.
            forceUpdateDialog = null
        }

        override fun onActivityDestroyed(activity: Activity) {
            // At zero, billing is shut down, the mediator is replaced and connectionJob is
            // cancelled. Any exception is only printed, so a teardown failure does not crash the
            // destroy callback.
            if (--activeActivityCount == 0) {
                Log.d(BaseApplication::class.java.name, "onActivityDestroyed: all activity destroyed")
                try {
                    billingClientManager.onDestroy()
                    mediatorState = MediatorLiveData<ViewState?>()
                    connectionJob?.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            // Called for every activity, so moving between two activities produces a pause
            // followed by a resume.
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityStarted(activity: Activity) {

            // Observers are bound to the activity's lifecycle; the one from an earlier start is
            // removed first, so each start leaves one.
            if (activity is CommonBaseActivity<*>) {
                // The cast is what lets LiveData bind and unbind these observers with the
                // activity's lifecycle.
                val owner = activity as LifecycleOwner
                billingClientManager.stateLiveData.removeObservers(owner)
                billingClientManager.stateLiveData.observe(owner) { state ->
                    val connectionState = state.connectionState
                    // Only one billing notification is shown per state. A failed or stopped
                    // connection wins; otherwise a purchase-load failure is reported before a
                    // product-load failure, and the product failure is shown only when purchases
                    // loaded.
                    if (connectionState != BillingState.CONNECT_FAIL && connectionState != BillingState.STOP_CONNECT) {
                        if (state.purchaseState == BillingState.LOAD_PURCHASE_FAIL) {
                            showNotification(
                                activity,
                                content = getString(R.string.string_load_payment_fail),
                                type = CheckType.PURCHASE
                            )
                        } else if (state.productState == BillingState.LOAD_PRODUCT_FAIL) {
                            showNotification(
                                activity,
                                content = getString(R.string.string_load_product_fail),
                                type = CheckType.PRODUCT
                            )
                        }
                    } else {
                        showNotification(
                            activity,
                            content = getString(R.string.string_payment_connect_failed),
                            type = CheckType.CONNECT
                        )
                    }
                }
                // Same remove-then-observe pattern as above, for purchase verification errors.
                billingClientManager.errorLiveData.removeObservers(owner)
                billingClientManager.errorLiveData.observe(owner) { state ->
                    if (state.message.isNotEmpty()) {
                        when (state.state) {
                            VerifyState.VERIFY_SKIP_RETRY -> {
                                showNotification(activity, content = state.message, type = CheckType.VERIFY)
                                // Replacing the value with a default VerifyResult means an
                                // observer registered on a later start gets that value. LiveData
                                // would otherwise deliver this same error again.
                                billingClientManager.errorLiveData.postValue(VerifyResult())
                            }

                            VerifyState.VERIFY_FAIL -> {
                                showNotification(activity, title = state.message, type = CheckType.VERIFY_FAIL)
                                billingClientManager.errorLiveData.postValue(VerifyResult())
                            }

                            else -> {}
                        }
                    }
                }
            }

            if (activity is CommonBaseActivity<*>) {
                // The installed versionCode is compared with the version bounds in the
                // force-update model.
                val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode

                // forceUpdateShown is set only for optional updates. An optional update is
                // therefore offered once per process, while a required one is re-checked on every
                // start.
                if (!forceUpdateShown) {
                    val config = DefaultRemoteConfig.forceUpdateConfig.second.toString()
                    // When the remote value is empty, the fallback JSON has isForceUpdate false,
                    // so no update is offered.
                    val json = if (config.isEmpty()) {
                        "{ \"isShowPopup\": false, \"isForceUpdate\": false, \"isRequire\": false, \"endVersion\": 1, \"type\": \"to\", \"version\": 1, \"url\": \"https://play.google.com/\" }"
                    } else {
                        config
                    }
                    val model = createGson().fromJson(
                        json,
                        ForceUpdateModel::class.java
                    )
                    var show = false
                    if (model.isForceUpdate) {
                        try {
                            var type = model.type
                            // An empty type means TO. Names are matched uppercase, and an unknown
                            // name makes valueOf throw; the exception is caught and show stays
                            // false.
                            if (type.isEmpty()) type = "TO"
                            // FROM matches installed codes up to the model version: with version
                            // 10, code 8 shows and code 11 does not. TO matches codes strictly
                            // between version and endVersion: with version 5 and endVersion 9,
                            // only codes 6, 7 and 8 show. THIS matches one exact code.
                            show = when (TypeForceUpdate.valueOf(type.uppercase(Locale.ROOT))) {
                                TypeForceUpdate.FROM ->
                                    model.version >= versionCode

                                TypeForceUpdate.TO ->
                                    model.version < versionCode && model.endVersion > versionCode

                                TypeForceUpdate.THIS ->
                                    model.version == versionCode
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (show) {
                            if (!model.isRequire) {
                                forceUpdateShown = true
                            }

                            // With isShowPopup, the app's own dialog is shown. Without it, Play
                            // in-app update runs: the immediate flow for required updates and the
                            // flexible flow for optional ones, with UpdateStateLogger registered
                            // to the manager.
                            if (model.isShowPopup) {

                                // cancelable keeps its default of false, so this call always
                                // builds and shows a new dialog.
                                showUpdateDialog(
                                    activity,
                                    model.isRequire,
                                    null,
                                    model = model
                                )
                            } else {
                                if (model.isRequire) {
                                    val manager = appUpdateManager
                                    manager.appUpdateInfo.addOnSuccessListener(
                                        ImmediateUpdateListener(manager, activity)
                                    )
                                } else {
                                    val manager = appUpdateManager
                                    manager.appUpdateInfo.addOnSuccessListener(
                                        FlexibleUpdateListener(manager, activity)
                                    )
                                    manager.registerListener(UpdateStateLogger.INSTANCE)
                                }
                            }
                        }
                    }
                }

                // Rebound on each start like the billing observers, so only the current activity's
                // lifecycle owns the security observer.
                securityEvents.removeObservers(activity as LifecycleOwner)
                securityEvents.observe(activity as LifecycleOwner) { event ->
                    when (event.action) {
                        // Each violation action first logs SecurityViolationEvent with the
                        // installed versionName. This one shows a required, red-styled dialog with
                        // the title and content from the security config. NO_ACTION and any other
                        // value fall through to the empty branch.
                        SecurityAction.CHECK_EVENT_POPUP_SECURITY -> {
                            EventTrackingManager.instance?.logEvent(
                                SecurityViolationEvent(this@BaseApplication.getPackageInfoOrNull()?.versionName ?: "")
                            )
                            showUpdateDialog(
                                activity,
                                true,
                                SecurityPopupCallback,
                                false,
                                R.style.AlertDialogCustomRed,
                                event.title,
                                event.content
                            )
                        }

                        SecurityAction.CHECK_EVENT_CRASH -> {
                            EventTrackingManager.instance?.logEvent(
                                SecurityViolationEvent(this@BaseApplication.getPackageInfoOrNull()?.versionName ?: "")
                            )
                            // The process ends immediately after logging; the event is logged
                            // before exit but its delivery is not awaited.
                            exitProcess(0)
                        }

                        SecurityAction.CHECK_EVENT_POPUP -> {
                            EventTrackingManager.instance?.logEvent(
                                SecurityViolationEvent(this@BaseApplication.getPackageInfoOrNull()?.versionName ?: "")
                            )
                            // Shows the same red required dialog, with the default warning title
                            // and content and SecurityWarningCallback on the negative button.
                            showUpdateDialog(
                                activity,
                                true,
                                SecurityWarningCallback,
                                false,
                                R.style.AlertDialogCustomRed
                            )
                        }

                        else -> {}
                    }
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

    /**
     * Changed only in onActivityCreated and onActivityDestroyed, and it decides when session setup
     * and teardown run.
     */
    var activeActivityCount = 0

    lateinit var appUpdateManager: AppUpdateManager

    var forceUpdateDialog: Dialog? = null

    /**
     * Stays true for the rest of the process once an optional update has been offered.
     */
    var forceUpdateShown = false

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
        var isInitialized = false
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing MultiDex here, before onCreate, lets classes from secondary dex files load on
        // platforms without native multidex support.
        MultiDex.install(this)
    }

    @CallSuper
    override fun onCreate() {
        // The callbacks and the static instance are set up before super.onCreate, ahead of any
        // activity creation.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        instance = this
        super.onCreate()
        try {
            // From API 28, WebView data directories cannot be shared between processes. A
            // secondary process, whose name differs from the package name, gets its process name
            // as a suffix, while the main process keeps the default directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                if (this.packageName != processName) WebView.setDataDirectorySuffix(processName)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads remote config and applies it. The callback receives the cache-expiration flag, not the
     * success flag.
     */
    fun reloadRemoteConfig(
        useDefaultConfig: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        // The early return happens only when the device is offline and no FirebaseApp is
        // initialised. The callback gets false, the subclass is told with all flags false, and no
        // RemoteConfigLoadedEvent is posted.
        if (!this.isConnected() && FirebaseApp.getApps(this).isEmpty()) {
            if (callback != null) {
                callback.invoke(false)
            }
            onRemoteConfigUpdated(false, false, false)
            return
        }

        val firebaseRemoteConfig = Firebase.remoteConfig

        // Subclass pairs come first, then the library's own keys. The full list is what
        // RemoteConfigManager loads and writes values into.
        val keys = (remoteConfigPairs.asSequence() +
                DefaultRemoteConfig.userSegmentName +
                DefaultRemoteConfig.forceUpdateConfig +
                DefaultRemoteConfig.appConfig +
                DefaultRemoteConfig.adjustEventConfig +
                DefaultRemoteConfig.backgroundTaskEnabled +
                DefaultRemoteConfig.eventRate +
                DefaultRemoteConfig.billingFlag +
                DefaultRemoteConfig.securityConfig +
                DefaultRemoteConfig.storeConfig).toList()
        val defaultsResId = remoteConfigDefaults

        // The three flags come from RemoteConfigManager. Signature checking, the first-open log,
        // background tasks and the event rate run only when cacheExpirationPassed is true.
        // onRemoteConfigUpdated, the loaded event, the Crashlytics user id, the Adjust tokens and
        // the callback run on every load.
        val onLoaded: (Boolean, Boolean, Boolean) -> Unit = { success, updatedFromServer, cacheExpirationPassed ->
            logMessage("reloadRemoteConfig $cacheExpirationPassed")
            loadStoreConfig()
            if (cacheExpirationPassed) {
                val key = licenseKey
                val rawConfig = DefaultRemoteConfig.securityConfig.second.toString()
                // A parse failure yields null, and the signature check is then skipped entirely.
                val securityConfig: SecurityConfig? = try {
                    Gson().fromJson<SecurityConfig>(rawConfig, object : TypeToken<SecurityConfig>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (securityConfig != null && securityConfig.enable) {
                    // SHA hashes (Base64) of the certificates this app is signed with
                    val appSignatures: List<String> = try {
                        // Before API 28, the package's signatures are hashed directly. From 28,
                        // the current signers are hashed when there are several, otherwise the
                        // signing certificate history including rotated certificates is hashed.
                        // Any exception leaves an empty list, which can never match and so leads
                        // to the configured violation action.
                        if (Build.VERSION.SDK_INT < 28) {
                            val signatures = packageManager.getPackageInfo(packageName, 64).signatures
                            signatures.map {
                                val digest = MessageDigest.getInstance("SHA")
                                digest.update(it.toByteArray())
                                // Base64.DEFAULT ends its output with a newline, which trim
                                // removes before comparison.
                                String(Base64.encode(digest.digest(), Base64.DEFAULT), StandardCharsets.UTF_8).trim()
                            }
                        } else {
                            val signingInfo = packageManager.getPackageInfo(packageName, 134217728).signingInfo
                            if (signingInfo.hasMultipleSigners()) {
                                signingInfo.apkContentsSigners.map {
                                    val digest = MessageDigest.getInstance("SHA")
                                    digest.update(it.toByteArray())
                                    String(Base64.encode(digest.digest(), Base64.DEFAULT), StandardCharsets.UTF_8).trim()
                                }
                            } else {
                                signingInfo.signingCertificateHistory.map {
                                    val digest = MessageDigest.getInstance("SHA")
                                    digest.update(it.toByteArray())
                                    String(Base64.encode(digest.digest(), Base64.DEFAULT), StandardCharsets.UTF_8).trim()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        emptyList()
                    }

                    // Allowed signatures are AES encrypted: the key is the first 16 and the IV the last 16 characters of the encryption key
                    val allowedSignatures = securityConfig.signatures.map { encrypted ->
                        val bytes = Base64.decode(encrypted, Base64.DEFAULT)
                        // Each entry decrypts on its own. Any failure, including the empty key or
                        // IV left by a short licenseKey, turns that entry into null, which matches
                        // nothing.
                        try {
                            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                            val keyPart = try {
                                key.substring(0, 16)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ""
                            }
                            val keySpec = try {
                                SecretKeySpec(keyPart.toByteArray(StandardCharsets.UTF_8), "AES")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            val ivPart = try {
                                key.substring(key.length - 16, key.length)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ""
                            }
                            cipher.init(
                                Cipher.DECRYPT_MODE,
                                keySpec,
                                IvParameterSpec(ivPart.toByteArray(StandardCharsets.UTF_8))
                            )
                            String(cipher.doFinal(bytes), StandardCharsets.UTF_8)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // The check passes when any one app hash equals any decrypted entry, ignoring
                    // case. For example, hashes [A, B] against allowed [b] match on B.
                    val matched = appSignatures.firstOrNull { signature ->
                        allowedSignatures.firstOrNull {
                            it?.lowercase(Locale.ROOT) == signature.lowercase(Locale.ROOT)
                        } != null
                    }
                    // On a match, the uppercased ANDROID_ID becomes the Analytics user id when
                    // available, and NO_ACTION is posted so observers see a clean result.
                    if (matched != null) {
                        val deviceId = try {
                            Settings.Secure.getString(contentResolver, "android_id")
                                ?.uppercase(Locale.getDefault())
                        } catch (e: Exception) {
                            null
                        }
                        if (deviceId != null) {
                            EventTrackingManager.instance?.let {
                                it.firebaseAnalytics.setUserId(deviceId)
                            }
                        }
                        instance.securityEvents.postValue(SecurityCheckEvent(SecurityAction.NO_ACTION))
                    } else {
                        // On no match, the configured action name is lowercased and matched
                        // against each SecurityAction value. An unknown or failing name becomes
                        // NO_ACTION, and missing title or content fall back to string resources.
                        val action = try {
                            val actionName = securityConfig.action.lowercase(Locale.ROOT)
                            SecurityAction.values().firstOrNull { it.value == actionName }
                                ?: SecurityAction.NO_ACTION
                        } catch (e: Exception) {
                            e.printStackTrace()
                            SecurityAction.NO_ACTION
                        }
                        val title = securityConfig.title ?: getString(R.string.string_warning)
                        val content = securityConfig.content ?: getString(R.string.string_content_update)
                        instance.securityEvents.postValue(SecurityCheckEvent(action, title, content))
                    }
                }

                // Records that a fetch completed with an expired cache.
                preferences.put(preferences.remoteConfigFetchedKey, true)
                val userSegmentName = DefaultRemoteConfig.userSegmentName.second as String
                EventTrackingManager.instance?.let {
                    logMessage("user_segment_name: $userSegmentName")
                    it.firebaseAnalytics.setUserProperty("user_segment_name", userSegmentName)
                }

                // The first-open events are posted once per install, guarded by the LOG_FIRST_OPEN
                // flag, which is written after posting.
                if (!preferences.get("LOG_FIRST_OPEN", false)) {
                    logMessage("Logging first_open")
                    val isTablet = resources.getBoolean(R.bool.is_tablet)
                    EventManager.post(DeviceTypeEvent(isTablet))
                    EventManager.post(FirstOpenEvent())
                    preferences.put("LOG_FIRST_OPEN", true)
                }

                // The mapping runs on the IO scheduler. Errors are replaced by
                // BackgroundTaskFallback's value, and the result is handled on the main thread.
                if (DefaultRemoteConfig.backgroundTaskEnabled.second as Boolean) {
                    Flowable.just("")
                        .map(BackgroundTaskMapper(this))
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn(BackgroundTaskFallback)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BackgroundTaskResultHandler(this), BackgroundTaskErrorHandler)
                }

                EventTrackingManager.instance?.let {
                    // The remote value may be any Number; it is stored as a Float.
                    it.eventRate = (DefaultRemoteConfig.eventRate.second as Number).toFloat()
                }
            }
            onRemoteConfigUpdated(success, updatedFromServer, cacheExpirationPassed)
            EventManager.post(RemoteConfigLoadedEvent(success, cacheExpirationPassed))

            val deviceId = try {
                // Crashlytics gets the uppercased ANDROID_ID on every load, whatever the cache
                // flag or signature result.
                Settings.Secure.getString(contentResolver, "android_id")
                    ?.uppercase(Locale.getDefault())
            } catch (e: Exception) {
                null
            }
            if (deviceId != null) {
                FirebaseCrashlytics.getInstance().setUserId(deviceId)
            }

            try {
                // The remote value is a JSON object of string to string, and empty becomes {}.
                // Each pair overwrites the same key in the Adjust manager's token map, and a parse
                // failure leaves the map as it was.
                val rawEvents = DefaultRemoteConfig.adjustEventConfig.second as String
                val events: HashMap<String, String> = Gson().fromJson(
                    rawEvents.ifEmpty { "{}" },
                    object : TypeToken<HashMap<String, String>>() {}.type
                )
                for ((eventKey, eventValue) in events) {
                    AdjustEventTrackingManager.instance?.eventTokens?.put(eventKey, eventValue)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            callback?.invoke(cacheExpirationPassed)
        }

        logMessage("reloadConfig")
        // Empty settings block, so Firebase's default fetch settings apply.
        val currentSettings =
            remoteConfigSettings { }
        if (defaultsResId != null) {
            // Defaults come from the XML resource id the subclass supplies.
            firebaseRemoteConfig.setDefaultsAsync(defaultsResId)
        }
        firebaseRemoteConfig.setConfigSettingsAsync(
            currentSettings
        )
        // If loading throws, onLoaded still runs with all flags false, so the subclass and
        // callback are always told.
        try {
            RemoteConfigManager.loadRemoteConfig(
                firebaseRemoteConfig,
                keys,
                onLoaded,
                useDefaultConfig,
                defaultsResId != null
            )
        } catch (e: Exception) {
            e.fillInStackTrace()
            onLoaded(false, false, false)
        }
    }

    /**
     * Shuts billing down before reloading the store config, so billingFlag, storeConfig and
     * skuList are current when onCreate starts the client again.
     */
    fun restartBillingManager() {
        println("BaseApplication restartBillingManager")
        billingClientManager.onDestroy()
        loadStoreConfig()
        billingClientManager.onCreate(licenseKey, optionalValue ?: 0)
    }

    /**
     * Always posts under notification id 2, so each call replaces the previous billing or verify
     * notification. The PendingIntent uses request code 0 with FLAG_CANCEL_CURRENT, so only the
     * newest type extra reaches NotificationReceiver.
     */
    fun showNotification(
        context: Context,
        title: String = context.getString(R.string.string_error),
        content: String = context.getString(R.string.string_payment_failed),
        type: CheckType = CheckType.VERIFY,
    ) {
        val purchaseIntent = Intent(
            context,
            NotificationReceiver::class.java,
        )
        purchaseIntent.putExtra("type", (type.name))
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, purchaseIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is
                // used; older versions get FLAG_ONE_SHOT instead.
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            } else {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
            },
        )
        val channelId = "notification_waring"
        val warningIcon = R.drawable.applovin_ic_warning

        val notificationBuilder =
            NotificationCompat.Builder(
                context,
                channelId,
            ).apply {
                setSmallIcon(warningIcon)
                setContentIntent(pendingIntent)
                setContentTitle(title)
                setContentText(content)
                setAutoCancel(true)
                setSilent(true)
                // VERIFY gets a verify-again button, while PRODUCT, PURCHASE and CONNECT get a
                // retry button. Every other type, such as VERIFY_FAIL, has no action button, and
                // tapping the body fires the same broadcast.
                when (type) {
                    CheckType.VERIFY -> this.addAction(
                        warningIcon,
                        context.getString(R.string.string_btn_verify_again), pendingIntent
                    )

                    CheckType.PRODUCT -> this.addAction(
                        warningIcon,
                        context.getString(R.string.string_btn_retry), pendingIntent
                    )

                    CheckType.PURCHASE -> this.addAction(
                        warningIcon,
                        context.getString(R.string.string_btn_retry), pendingIntent
                    )

                    CheckType.CONNECT -> this.addAction(
                        warningIcon,
                        context.getString(R.string.string_btn_retry), pendingIntent
                    )

                    else -> {}
                }
                setStyle(
                    NotificationCompat.BigTextStyle(this)
                        .bigText(content),
                )
            }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android 8. Creating one with an existing id does not add a
        // second channel, so calling this each time is harmless. The channel has no sound and no
        // vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "Channel human readable title"
            val channel =
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            channel.setSound(null, null)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(2, notificationBuilder.build())
    }

    /**
     * With the default cancelable false, a new dialog always replaces the stored one. The positive
     * button has no listener here; UpdateDialogShowListener receives isRequire, style, activity
     * and model when the dialog appears.
     */
    fun showUpdateDialog(
        activity: Activity,
        isRequire: Boolean,
        callBack: (() -> Unit)? = null,
        cancelable: Boolean = false,
        style: Int = R.style.AlertDialogCustom,
        title: String = activity.getString(R.string.string_warning),
        content: String = activity.getString(R.string.string_content_update),
        model: ForceUpdateModel? = null,
    ) {
        // An already shown dialog is only reused when cancelable is set
        if (!cancelable || forceUpdateDialog == null) {
            val builder = AlertDialog.Builder(
                activity, style
            )
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(
                    R.string.string_btn_update,
                    null
                )
                .setNegativeButton(
                    R.string.string_btn_no_thank
                ) { _, _ ->
                    callBack?.invoke()
                }.setIcon(android.R.drawable.ic_dialog_alert)
            forceUpdateDialog = builder.create()
            forceUpdateDialog?.let {
                // A required update cannot be dismissed by back press or outside touch.
                it.setCanceledOnTouchOutside(!isRequire)
                it.setCancelable(!isRequire)
                it.setOnShowListener(UpdateDialogShowListener(isRequire, style, activity, model))
                it.setOnCancelListener(UpdateDialogCancelListener(this))
                it.setOnDismissListener(DialogDismissListener(this))
                it.show()
            }
        }
    }

    /**
     * Copies remote billing values onto billingClientManager and merges the store and IAP SKUs
     * into its skuList.
     */
    fun loadStoreConfig(): Unit = with(billingClientManager) {
        billingFlag = DefaultRemoteConfig.billingFlag.second as Boolean
        val cfgJson = (DefaultRemoteConfig.storeConfig.second as String).ifEmpty {
            "[]"
        }

        // Invalid or empty JSON both become an empty list.
        val lstConfig = try {
            createGson().fromJson<ArrayList<String>>(
                cfgJson,
                object : TypeToken<ArrayList<String>>() {}.type
            )
        } catch (e: Exception) {
            arrayListOf()
        }.ifEmpty {
            arrayListOf()
        }
        disablePayment = false
        storeConfig = lstConfig

        // SKUs come from the subclass storeConfig items plus the items parsed from iapItemConfig.
        val storeItems =
            StoreConfigItem.parse(this@BaseApplication.storeConfig).flatMap { it.items }.toMutableList()
        val packList = IAPItem.parseList(this@BaseApplication.iapItemConfig).map { it.item }
        storeItems.addAll(packList)

        // Duplicates are removed, and only SKUs not yet in skuList are added, so refreshData runs
        // only when something new appears. For example, skuList [a, b] with config [a, c, c] adds
        // [c] and refreshes once; a repeat call adds nothing.
        val missSku = storeItems.toSet()
            .filter { sku ->
                skuList.none { it == sku }
            }.toList()
        if (missSku.isNotEmpty()) {
            skuList += missSku
            refreshData()
        }
        for (shi in skuList) {
            logMessage("--sku: $shi", "BaseApplication")
        }
    }
}
