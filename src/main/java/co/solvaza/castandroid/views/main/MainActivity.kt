/*
 * Runs the app's home screen. It connects the injected cast connector to the Media Router and UPnP
 * discovery, shows the connection state on a header card, and routes taps to the music, photo,
 * video, YouTube, mirroring, settings and store screens. setupView runs first. It installs the
 * route and mini-controller callbacks on castManager, registers the router callback, binds
 * discovery, and subscribes to BusEvent so that each event redraws the header through
 * updateConnectionStatus. The media screens open only after checkPermission suspends until the
 * permission activity answers. Mirroring weighs billing and quota before an interstitial and the
 * system cast settings, and back press tears down routing and the session only after the exit
 * dialog confirms.
 */
package co.solvaza.castandroid.views.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.media.MediaRouteSelector
import co.solvaza.castandroid.R
import co.solvaza.castandroid.databinding.ActivityMainBinding
import co.solvaza.castandroid.libs.upnp.discovery.UPnpDiscoveryService
import co.solvaza.castandroid.management.DirectStoreButton
import co.solvaza.castandroid.management.MusicAccessEvent
import co.solvaza.castandroid.management.PhotoAccessEvent
import co.solvaza.castandroid.management.ScreenMirroringEvent
import co.solvaza.castandroid.management.VideoAccessEvent
import co.solvaza.castandroid.management.YoutubeAccessEvent
import co.solvaza.castandroid.services.ClearTasksService
import co.solvaza.castandroid.views.albumphotolist.AlbumPhotoListActivity
import co.solvaza.castandroid.views.albumvideolist.AlbumVideoListActivity
import co.solvaza.castandroid.views.dialog.ExitAppFragment
import co.solvaza.castandroid.views.musiclist.MusicListActivity
import co.solvaza.castandroid.views.settings.SettingActivity
import co.solvaza.castandroid.views.youtube.YoutubeCastActivity
import co.solvaza.library.managers.EventManager
import com.google.android.gms.ads.nativead.NativeAd
import com.gun0912.tedpermission.TedPermissionResult
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayDeque
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdShowCallback
import unnamed.AppManager
import unnamed.AppPreferences
import unnamed.BillingClientManager
import unnamed.BillingConfig
import unnamed.BillingStateObserver
import unnamed.BusEvent
import unnamed.CastConnector
import unnamed.CastStateFilter
import unnamed.ConnectionEvent
import unnamed.CoroutinePermissionListener
import unnamed.DlnaDeviceListUpdater
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.RouteFilter
import unnamed.logMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.registerTrackingKey
import co.solvaza.castandroid.management.GooglehomeAccessEvent
import co.solvaza.castandroid.management.WifiAccessEvent
import androidx.mediarouter.media.MediaRouter
import co.solvaza.castandroid.objects.CastDevice
import co.solvaza.castandroid.objects.CastProtocol
import android.net.Uri
import android.provider.Settings

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::class.java) {

    /**
     * Shared cast connector: setupView copies it into activeCastManager, which onResume reads to
     * decide whether a device is selected.
     */
    @Inject
    lateinit var castManager: CastConnector

    @Inject
    lateinit var ratingManager: RatingManager

    @Inject
    lateinit var quotaManager: QuotaManager

    var nativeAd: NativeAd? = null
    /**
     * Created in setupView; reading it before setupView runs throws
     * UninitializedPropertyAccessException, which matters for the delayed check at the end of
     * setupView.
     */
    lateinit var noConnectionFragment: NoConnectionFragment

    val imagePermission: String
    val videoPermission: String

    /**
     * Picks both permissions once at construction. From API 33 (TIRAMISU) they are the separate
     * media permissions; below it both are READ_EXTERNAL_STORAGE, so on API 32 a photo grant also
     * covers videos.
     */
    init {
        val sdkInt = Build.VERSION.SDK_INT
        imagePermission =
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        videoPermission =
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_VIDEO
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
    }

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appSettings: AppPreferences

    @Inject
    lateinit var appManager: AppManager

    override fun setupView(bundle: Bundle?) {
        // Starts ClearTasksService before any other setup.
        startService(Intent(this, ClearTasksService::class.java))
        // Observes billing connectivity with this activity as the lifecycle owner, so updates stop
        // when the activity is destroyed.
        billingClientManager.isConnectedLiveData.observe(
            this,
            Observer(BillingStateObserver(this)),
        )

        val isLoadingSku = billingClientManager.isLoadingSku
        // Shows the device picker only when no SKU load is running and nothing is selected;
        // launchWhenStarted suspends until the activity reaches STARTED.
        if (!isLoadingSku && castManager.selectedDevice == null) {
            lifecycleScope.launchWhenStarted {
                showListCastDevices(appManager, ratingManager)
            }
        }

        if (!isLoadingSku) {
            // Reads the second component of interstitialTriggerTime and compares its string form
            // with "yes"; on a match the device picker opens again after 5000 ms, independent of
            // the earlier launch.
            val msg = BillingConfig.interstitialTriggerTime
                .second
            if (msg.toString() == "yes") {
                lifecycleScope.launch {
                    delay(5000)
                    showListCastDevices(appManager, ratingManager)
                }
            }
        }
        // Must be set before onResume runs, since onResume reads activeCastManager rather than
        // castManager.
        activeCastManager = castManager
        observeCastDevices()
        // These references are how cast events reach this activity: new routes go to onRouteAdded,
        // selected-route changes go to onRouteRemoved, and the mini-controller toggle goes to
        // showMiniController.
        castManager.run {
            castState = CastStateFilter()
            toggleListener = this@MainActivity::showMiniController
            routeFilter = RouteFilter()
            routeAdded = this@MainActivity::onRouteAdded
            onSelectedRoute = this@MainActivity::onRouteRemoved
        }

        val connector = castManager
        // A route matches if it supports any one of the three control categories: live audio, live
        // video or remote playback.
        val selector = MediaRouteSelector.Builder()
            .addControlCategory("android.media.intent.category.LIVE_AUDIO")
            .addControlCategory("android.media.intent.category.LIVE_VIDEO")
            .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
            .build()
        val router = connector.mediaRouter
        // With no mediaRouter, setupView registers no route callback, binds no UPnP service and
        // adds no DLNA observer.
        if (router != null) {
            router.addCallback(selector, connector.routerCallback, 1)
            // Feeds the current selected route through the same handler as later changes, so a
            // leftover Chromecast selection is cleared at startup when the default route is
            // active.
            connector.onSelectedRoute.invoke(router.selectedRoute)
            val discoveryConnector = connector.upnpConnector
            val applicationContext = connector.app.applicationContext
            // Binds the UPnP discovery service and follows its device list
            applicationContext.bindService(
                Intent(applicationContext, UPnpDiscoveryService::class.java),
                discoveryConnector.serviceConnection,
                1,
            )
            // observeForever has no lifecycle owner, so DlnaDeviceListUpdater keeps receiving
            // device-list changes regardless of this activity's state.
            connector.upnpConnector.devices.observeForever(
                Observer(DlnaDeviceListUpdater(connector)),
            )
        }

        // The sheet's two buttons call back into onTapNoConnection and onWifiNoConnection.
        noConnectionFragment = NoConnectionFragment().apply {
            onTapCallback = {
                onTapNoConnection()
            }
            onWifiCallback = {
                onWifiNoConnection()
            }
        }
        // Draws the disconnected header first, so the screen has a state before any BusEvent
        // arrives.
        updateConnectionStatus("", false)

        // Creates the entry for trackingId if it is missing, so the lookup below finds a container
        // for the subscription.
        if (EventManager.tracking[trackingId] == null) {
            registerTrackingKey(EventManager.tracking, trackingId)
        }
        logMessage("Rxbus, New event listener: " + trackingId)
        val disposables = EventManager.tracking[trackingId]
        if (disposables != null) {
            disposables.add(
                EventManager.publisher.ofType(BusEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        val state = event.msg
                        // Connection state comes only from the message length. An empty msg draws
                        // the disconnected header; a message of six characters counts as connected
                        // and is shown as the header text.
                        updateConnectionStatus(
                            msg = state,
                            connected = state.length > 0,
                        )
                    },
            )
        }

        // After 5000 ms the sheet appears only if no cast device was found and the activity is not
        // paused; the isAdded check keeps it from being shown twice.
        lifecycleScope.launch {
            delay(5000)
            if (castDevices.isEmpty() && !isPaused) {
                if (!noConnectionFragment.isAdded) {
                    noConnectionFragment.show(
                        supportFragmentManager,
                        noConnectionFragment.tag,
                    )
                }
            }
        }
    }

    /**
     * Every visual choice depends on the single connected flag. msg is displayed only when
     * connected; otherwise a fixed prompt string replaces it.
     */
    fun updateConnectionStatus(msg: String, connected: Boolean) {
        val statusColor = if (connected) {
            ContextCompat.getColor(baseContext, R.color.main_connected_color)
        } else {
            ContextCompat.getColor(baseContext, R.color.main_disconnected_color)
        }

        val ssidColor = if (connected) {
            ContextCompat.getColor(baseContext, R.color.main_ssid_connected)
        } else {
            ContextCompat.getColor(baseContext, R.color.black)
        }

        viewbinding.iconView.setImageResource(
            if (connected) {
                R.drawable.ic_signal_orange
            } else {
                R.drawable.ic_wifi_disconnect
            },
        )
        viewbinding.boldTitleView.apply {
            setTextColor(statusColor)
            text = baseContext.getString(
                if (connected) {
                    R.string.main_wifi_on
                } else {
                    R.string.main_wifi_off
                },
            )
        }
        viewbinding.headerTextView.apply {
            setTextColor(ssidColor)
            // Connected shows the caller's message in the regular font; disconnected shows the
            // please-check text in the medium font.
            text = if (connected) {
                msg
            } else {
                baseContext.getText(R.string.main_please_check)
            }
            typeface = ResourcesCompat.getFont(
                context,
                if (connected) {
                    R.font.proxima_nova_regular
                } else {
                    R.font.proxima_nova_medium
                },
            )
        }
        viewbinding.cardView.setBackgroundResource(
            if (connected) {
                R.drawable.shape_main_hero_connected
            } else {
                R.drawable.shape_main_hero_not_connected
            },
        )
    }

    /**
     * Never calls super, so back never closes the screen directly; finishing happens only through
     * the dialog's close callback.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // Order of teardown: remove the router callback first so no route event arrives mid-exit,
        // clear the selection, end the cast session with stopCasting true, then finish.
        val onExit: () -> Unit = {
            val connector = castManager
            connector.mediaRouter?.removeCallback(connector.routerCallback)
            castManager.selectedDevice = null
            castManager.castContext?.sessionManager?.endCurrentSession(true)
            finish()
        }
        val exitAppFragment = ExitAppFragment()
        exitAppFragment.arguments = Bundle()
        exitAppFragment.onCloseCallback = onExit
        // Not cancelable, so the dialog can be dismissed only through its own buttons.
        exitAppFragment.isCancelable = false
        exitAppFragment.show(fragmentManager, exitAppFragment.tag)
    }

    /**
     * Three paths. While SKUs are loading, cast settings open at once. With "mirroring" quota
     * left, an interstitial shows first and settings open when it closes or when it fails to show.
     * With no quota, the direct store opens. Any exception becomes a short toast.
     */
    fun onMirrorScreen(view: View) {
        try {
            if (!billingClientManager.isLoadingSku) {
                if (quotaManager.isQuotaAvailable("mirroring")) {
                    adsManager.showInterstitial(
                        activity = this,
                        name = "mirroring",
                        fullScreenCallback = object : AdShowCallback {
                            override fun onClosed() {
                                openCastSettings()
                            }

                            override fun onAdShown() {
                            }
                        },
                        onResult = { success ->
                            if (!success) {
                                openCastSettings()
                            }
                        },
                    )
                } else {
                    openDirectStore()
                }
            } else {
                openCastSettings()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Device is not supported!", Toast.LENGTH_SHORT).show()
        }
    }

    fun onNavigateMusics(view: View) {
        EventManager.post(MusicAccessEvent())
        // Computed on each call with the same API 33 split as the image and video permissions.
        val audioPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_AUDIO
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        // The activity starts only when the permission is granted; a denial does nothing.
        checkPermission(audioPermission) {
            startActivity(
                Intent(this, MusicListActivity::class.java),
            )
        }
    }

    fun onNavigatePhotos(view: View) {
        EventManager.post(PhotoAccessEvent())
        checkPermission(imagePermission) {
            startActivity(
                Intent(this, AlbumPhotoListActivity::class.java),
            )
        }
    }

    fun onNavigateVideos(view: View) {
        EventManager.post(VideoAccessEvent())
        checkPermission(videoPermission) {
            startActivity(
                Intent(this, AlbumVideoListActivity::class.java),
            )
        }
    }

    fun onNavigateYoutube(view: View) {
        EventManager.post(YoutubeAccessEvent())
        startActivity(Intent(this, YoutubeCastActivity::class.java))
    }

    override fun onPause() {
        super.onPause()
        // Removes this activity from EventManager whenever it pauses.
        EventManager.unRegister(this)
    }

    override fun onResume() {
        super.onResume()
        val manager = activeCastManager
        // With a selected device, the mini controller is shown and a ConnectionEvent subscription
        // hides it again on any connection event. Each such resume adds another subscription to
        // the trackingId list.
        if (manager?.selectedDevice != null) {
            showMiniController(true)
            if (EventManager.tracking[trackingId] == null) {
                registerTrackingKey(EventManager.tracking, trackingId)
            }
            logMessage("Rxbus, New event listener: " + trackingId)
            val disposables = EventManager.tracking[trackingId]
            if (disposables != null) {
                disposables.add(
                    EventManager.publisher.ofType(ConnectionEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            showMiniController(false)
                        },
                )
            }
        } else {
            // Without a selected device, the mini controller stays hidden.
            showMiniController(false)
        }
    }

    fun onSetting(view: View) {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    fun onShowCastDevices(view: View) {
        showListCastDevices(appManager, ratingManager)
    }

    fun onShowDS(view: View) {
        // Posts the button event before opening the store, so the event is recorded even if
        // opening fails.
        EventManager.post(DirectStoreButton())
        openDirectStore()
    }

    /**
     * Runs on the IO dispatcher and suspends in suspendCoroutine until CoroutinePermissionListener
     * resumes with the user's answer; callback then runs on the main thread only if the result is
     * granted.
     */
    fun checkPermission(permission: String, callback: () -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            val context = TedPermissionProvider.context
            val closeText = context.getString(com.gun0912.tedpermission.R.string.tedpermission_close)
            val confirmText = context.getString(com.gun0912.tedpermission.R.string.tedpermission_confirm)
            val permissions = arrayOf(permission)
            // Requests the permission through TedPermission and waits for the user's answer
            val result = suspendCoroutine<TedPermissionResult> { continuation ->
                val listener = CoroutinePermissionListener(continuation)
                // permissions is built from one string, so this guard does not fire for calls from
                // this class.
                if (permissions.isEmpty()) {
                    throw IllegalArgumentException("You must setPermissions() on TedPermission")
                }
                // Below API 23 permissions are granted at install time, so the listener reports a
                // grant without showing any UI.
                if (Build.VERSION.SDK_INT < 23) {
                    listener.onPermissionGranted()
                } else {
                    // The extras configure TedPermissionActivity: the null titles and messages
                    // leave its defaults in place, the settings button is enabled, and the close
                    // and confirm labels come from the library's own strings.
                    val intent = Intent(context, TedPermissionActivity::class.java)
                    intent.putExtra("permissions", permissions)
                    intent.putExtra("rationale_title", null as CharSequence?)
                    intent.putExtra("rationale_message", null as CharSequence?)
                    intent.putExtra("deny_title", null as CharSequence?)
                    intent.putExtra("deny_message", null as CharSequence?)
                    intent.putExtra("package_name", context.packageName)
                    intent.putExtra("setting_button", true)
                    intent.putExtra("denied_dialog_close_text", closeText as CharSequence)
                    intent.putExtra("rationale_confirm_text", confirmText as CharSequence)
                    intent.putExtra("setting_button_text", null as CharSequence?)
                    intent.putExtra("screen_orientation", -1)
                    intent.addFlags(268435456)
                    intent.addFlags(262144)
                    TedPermissionActivity.startActivity(context, intent, listener)
                    // Records in the PREFS_NAME_PERMISSION preferences that each permission has
                    // now been requested once, under the key IS_FIRST_REQUEST_ plus the permission
                    // name.
                    for (requested in permissions) {
                        TedPermissionProvider.context.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit()
                            .putBoolean("IS_FIRST_REQUEST_" + requested, false).apply()
                    }
                }
            }
            if (result.isGranted) {
                withContext(Dispatchers.Main) {
                    callback.invoke()
                }
            }
        }
    }

    /**
     * Each call posts the mirroring event, may show the rating prompt, consumes one "mirroring"
     * quota unit, then opens the system cast settings. The quota is consumed even on the path
     * taken while SKUs load.
     */
    fun openCastSettings() {
        EventManager.post(ScreenMirroringEvent())
        ratingManager.showRating("cast", this, packageName, "")
        quotaManager.consume("mirroring")
        startActivity(Intent("android.settings.CAST_SETTINGS"))
    }

    /** A Google Cast route was found: it joins the devices. */
    fun onRouteAdded(route: MediaRouter.RouteInfo) {
        val manager = castManager
        // Copies the list so the LiveData receives a new instance. A route already present is
        // skipped, and a new entry is marked selected when it equals the selected device's route.
        val list = ArrayList(manager.devices.value ?: emptyList())
        if (list.none { it.device == route }) {
            list.add(CastDevice(CastProtocol.CHROMECAST, route, route == manager.selectedDevice?.device))
            manager.devices.value = list
        }
    }

    /**
     * The selected route changed: the phone's own route means no Google Cast device is connected
     * any more.
     */
    fun onRouteRemoved(route: MediaRouter.RouteInfo) {
        val manager = castManager
        // Only Chromecast selections are cleared; a DLNA selection survives a switch to the
        // default route, and no ConnectionEvent is posted for it.
        if (route.isDefault && manager.selectedDevice?.deviceType == CastProtocol.CHROMECAST) {
            manager.selectedDevice = null
            EventManager.post(ConnectionEvent(false))
        }
    }

    /** "Tap here" of the no-connection sheet: opens Google Home, where devices are set up. */
    fun onTapNoConnection() {
        EventManager.post(GooglehomeAccessEvent())
        // Tries the store app first; if starting that intent throws, it falls back to the web page
        // for the same app.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.chromecast.app")))
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.chromecast.app")))
        }
    }

    /** "same WiFi" of the no-connection sheet: opens the Wi-Fi settings. */
    fun onWifiNoConnection() {
        EventManager.post(WifiAccessEvent())
        // Opens the system Wi-Fi settings screen after posting the tracking event.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    companion object {

        const val ZERO_INDEX = 0
    }
}
