/*
 * Drives MainActivity under Robolectric with the app's own application and services, plus devices
 * to find: a DLNA renderer started per test and a Cast receiver named through the cast.receiver
 * property before launch. launch keeps the ActivityController in a field, so tearDown can finish
 * the lifecycle and afterPermission can reach the activity. Discovery and connection finish in
 * real time, so within polls a condition and idles the main looper between 50 ms sleeps, for up to
 * 10 s. nextStarted builds on within to wait for the next started activity. tearDown stops the
 * renderer, resets the global MediaRouter and clears the properties, so no devices or settings
 * reach the next test.
 */
package co.solvaza.castandroid.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.model.meta.Device;
import org.jupnp.support.model.TransportState;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.objects.CastDevice;
import co.solvaza.castandroid.objects.CastProtocol;
import co.solvaza.castandroid.services.ClearTasksService;
import co.solvaza.castandroid.views.albumphotolist.AlbumPhotoListActivity;
import co.solvaza.castandroid.views.albumvideolist.AlbumVideoListActivity;
import co.solvaza.castandroid.views.dialog.ExitAppFragment;
import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity;
import co.solvaza.castandroid.views.musiclist.MusicListActivity;
import co.solvaza.castandroid.views.settings.SettingActivity;
import co.solvaza.castandroid.views.youtube.YoutubeCastActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import co.solvaza.castandroid.views.main.listcastdevices.ListCastDevicesFragment;
import renderer.Renderer;
import unnamed.AvTransportPoller;
import unnamed.CastConnector;
import unnamed.QuotaManager;

/**
 * The main screen as the app starts it (MyApplication, real bound services), with the DLNA
 * renderer stand-in on loopback and a Google Cast receiver stand-in.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class MainActivityTest {

    /**
     * Set only by tests that need a DLNA device; tearDown stops it when it is non-null.
     */
    private Renderer renderer;
    /**
     * Holds the last launched activity's controller; afterPermission depends on launch having set
     * it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Set before each test, ahead of any launch, so the property is already in place when the
        // activity starts.
        System.setProperty("upnp.loopback", "true");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the rest of the lifecycle, so the activity's stop and destroy work happens
            // before the next test starts.
            controller.pause().stop().destroy();
        }
        if (renderer != null) {
            renderer.stop();
        }
        // MediaRouter keeps process-wide state, so routes found in this test would otherwise still
        // be known in the next.
        MediaRouter.resetGlobalRouter();
        System.clearProperty("cast.receiver");
        System.clearProperty("upnp.loopback");
    }

    @Test
    public void deviceListShowsTheDevicesAndSelectsAndDeselects() throws Exception {
        renderer = Renderer.start("Hall TV");
        System.setProperty("cast.receiver", "Living Room TV");
        MainActivity activity = launch();
        // Waits for both the DLNA renderer and the Cast receiver to appear by name; the message
        // lists what was found if the wait times out.
        boolean found = within(() -> names(activity.getCastDevices()).containsAll(List.of("Hall TV", "Living Room TV")));
        assertTrue("devices found: " + names(activity.getCastDevices()), found);

        RecyclerView list = openDeviceList(activity);
        // rowNamed throws when a name is missing, so this line asserts that the Cast receiver is
        // listed as well.
        rowNamed(list, "Living Room TV");
        View row = rowNamed(list, "Hall TV");

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CastDevice selected = activity.castManager.selectedDevice;
        assertEquals("Hall TV", ((Device<?, ?, ?>) selected.getDevice()).getDetails().getFriendlyName());

        // A second click on the selected row deselects it, which leaves selectedDevice null.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.castManager.selectedDevice);
    }

    @Test
    public void refreshListsADeviceFoundLater() throws Exception {
        MainActivity activity = launch();
        RecyclerView list = openDeviceList(activity);
        // The sheet opened before any device exists lists none.
        assertEquals(0, list.getAdapter().getItemCount());

        renderer = Renderer.start("Hall TV");
        assertTrue(within(() -> names(activity.getCastDevices()).contains("Hall TV")));
        // The device is confirmed found first; after refresh, the list is measured and laid out
        // again so that its new row exists as a child for rowNamed.
        activity.getListCastDevicesFragment().requireView().findViewById(R.id.btnRefresh).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        rowNamed(list, "Hall TV");
    }

    @Test
    public void selectingTheCastReceiverConnectsAndShowsTheMiniController() throws Exception {
        System.setProperty("cast.receiver", "Living Room TV");
        MainActivity activity = launch();
        assertTrue(within(() -> names(activity.getCastDevices()).contains("Living Room TV")));
        View row = rowNamed(openDeviceList(activity), "Living Room TV");

        row.performClick();
        // Connecting completes asynchronously, so within waits for it; the mini controller
        // fragment is shown while connected and hidden once the second click disconnects.
        assertTrue("connected", within(() -> activity.castManager.isConnected()));
        Fragment mini = activity.getSupportFragmentManager().findFragmentById(R.id.miniControllerContainer);
        assertFalse(mini.isHidden());

        row.performClick();
        assertTrue("disconnected", within(() -> activity.castManager.selectedDevice == null));
        assertFalse(activity.castManager.isConnected());
        assertTrue(mini.isHidden());
    }

    @Test
    public void headerShowsTheWifiName() throws Exception {
        MainActivity activity = launch();
        TextView name = activity.findViewById(R.id.headerTextView);
        // Before any network callback fires, the header shows the "please check" text instead of a
        // network name.
        assertEquals(activity.getText(R.string.main_please_check).toString(), name.getText().toString());

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home Wi-Fi");
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The SSID is set on WifiManager first, then every registered NetworkCallback is told of a
        // Wi-Fi network, so the activity can read the name when it reacts.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), capabilities);
        }
        assertTrue(within(() -> "Home Wi-Fi".contentEquals(name.getText())));
        assertEquals(activity.getString(R.string.main_wifi_on), ((TextView) activity.findViewById(R.id.boldTitleView)).getText().toString());
    }

    @Test
    public void noDeviceOpensNoConnectionWithItsLinks() throws Exception {
        MainActivity activity = launch();
        // Moves the main looper clock 6 s ahead with no device found, after which the
        // no-connection fragment must be added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(activity.noConnectionFragment.isAdded());

        TextView content = activity.noConnectionFragment.requireView().findViewById(R.id.tvContent);
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        activity.noConnectionFragment.requireView().findViewById(R.id.btnClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("close only dismisses", shadowOf(activity.getApplication()).getNextStartedActivity());
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The text carries exactly two links: the first opens a store page by its market URI and
        // the second opens Wi-Fi settings.
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals(Uri.parse("market://details?id=com.google.android.apps.chromecast.app"), nextStarted().getData());
        links[1].onClick(content);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = launch();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // firstText keeps the activity open; a second back press and secondText finish it.
        exitDialog(activity).requireView().findViewById(R.id.firstText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        exitDialog(activity).requireView().findViewById(R.id.secondText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.menuButton).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.backButton).performClick();
        assertEquals(DirectStoreOneActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.secondTextView).performClick();
        assertEquals(YoutubeCastActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Videos, music and photos ask for their own permission first (granted here).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // Each button first starts the permission screen; afterPermission runs that screen and
        // returns the activity started after the grant.
        assertEquals(AlbumVideoListActivity.class.getName(), afterPermission(R.id.labelView).getComponent().getClassName());
        assertEquals(MusicListActivity.class.getName(), afterPermission(R.id.firstTextView).getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertEquals(AlbumPhotoListActivity.class.getName(), afterPermission(R.id.thirdTextView).getComponent().getClassName());
    }

    @Test
    public void mirroringOpensTheCastSettings() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.cardView).performClick();
        Intent next = nextStarted();
        assertEquals("android.settings.CAST_SETTINGS", next.getAction());
    }

    @Test
    public void mirroringWithNoQuotaLeftOpensTheStore() throws Exception {
        MainActivity activity = launch();
        QuotaManager quotas = activity.quotaManager;
        quotas.enabled = true;
        // Quotas are switched on and mirroring is consumed until none is left, so the card leads
        // to the store instead of cast settings.
        while (quotas.isQuotaAvailable("mirroring")) {
            quotas.consume("mirroring");
        }
        activity.findViewById(R.id.cardView).performClick();
        assertEquals(DirectStoreOneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void removingTheTaskStopsCasting() throws Exception {
        renderer = Renderer.start("Hall TV");
        System.setProperty("cast.receiver", "Living Room TV");
        MainActivity activity = launch();
        CastConnector connector = activity.castManager;
        // Other runs on this machine may have renderers on loopback too: this run's is found by its UDN.
        assertTrue(within(() -> connector.getDevices().getValue().stream().anyMatch(d -> d.getDeviceType() == CastProtocol.CHROMECAST)
                && dlna(connector) != null));
        Device tv = dlna(connector);
        for (CastDevice device : connector.getDevices().getValue()) {
            if (device.getDeviceType() == CastProtocol.CHROMECAST) {
                // Connects every device of the Cast type found, then waits until a cast session
                // exists.
                connector.connect(device);
            }
        }
        assertTrue("cast session", within(() -> connector.getCastContext().getSessionManager().getCurrentCastSession() != null));

        ClearTasksService service = Robolectric.buildService(ClearTasksService.class).create().get();
        File audio = File.createTempFile("song", ".mp3");
        Files.write(audio.toPath(), "a song".getBytes(StandardCharsets.UTF_8));
        // The service's HTTP server is given a temp audio file and started, so that the renderer
        // can fetch the URL sent below.
        service.httpServer.audioFile = audio;
        service.httpServer.start();
        AvTransportPoller poller = new AvTransportPoller(tv,
                connector.getUpnpConnector().getUpnpService().getControlPoint());
        connector.castListener = poller;
        poller.sendTrackMetadata("http://127.0.0.1:7979/audio.mp3");
        // The renderer must reach PLAYING before the task is removed, so that the later STOPPED
        // state shows that removal stopped it.
        assertTrue(within(() -> renderer.state() == TransportState.PLAYING));

        // Removing the task must stop DLNA playback, end the cast session and stop the HTTP
        // server.
        service.onTaskRemoved(null);
        assertTrue("DLNA stopped", within(() -> renderer.state() == TransportState.STOPPED));
        assertNull(connector.getCastContext().getSessionManager().getCurrentCastSession());
        assertFalse(service.httpServer.isAlive());
    }

    /** This run's renderer among the devices found. */
    private Device dlna(CastConnector connector) {
        for (CastDevice device : connector.getDevices().getValue()) {
            // The match is by UDN rather than by name, so only this run's renderer is taken; if it
            // is not yet found, the method returns null.
            if (device.getDevice() instanceof Device
                    && ((Device) device.getDevice()).getIdentity().getUdn().equals(renderer.device().getIdentity().getUdn())) {
                return (Device) device.getDevice();
            }
        }
        return null;
    }

    private static ExitAppFragment exitDialog(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExitAppFragment) {
                return (ExitAppFragment) fragment;
            }
        }
        // Failing here makes a missing exit dialog fail the test with a clear message.
        throw new AssertionError("no exit dialog");
    }

    /** Clicks the view, grants what the permission screen asks for, and gives the screen started then. */
    private Intent afterPermission(int id) throws Exception {
        // The permission intent is used to build TedPermissionActivity, whose granted result
        // starts the target screen.
        controller.get().findViewById(id).performClick();
        Intent permission = nextStarted();
        Robolectric.buildActivity(TedPermissionActivity.class, permission).setup();
        return nextStarted();
    }

    /**
     * The next activity started, waiting (main looper and real time) up to 5 s; the system's
     * notification permission request that the first screen makes is passed over.
     */
    private static Intent nextStarted() throws Exception {
        Intent[] started = new Intent[1];
        assertTrue("an activity started", within(() -> {
            // Each poll moves the looper clock 100 ms so that delayed starts can fire; a system
            // permission request is read and dropped, and the poll goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started[0] != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started[0].getAction())) {
                started[0] = null;
            }
            return started[0] != null;
        }));
        return started[0];
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume before tests touch its
        // views.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Taps the device list button: the sheet lists the devices found. */
    private static RecyclerView openDeviceList(MainActivity activity) {
        // The sheet's list is measured and laid out at 1000 by 2000 px because RecyclerView
        // creates row children only in layout.
        activity.findViewById(R.id.loadingAnimation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListCastDevicesFragment sheet = activity.getListCastDevicesFragment();
        RecyclerView list = sheet.getListDevices();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static View rowNamed(RecyclerView list, String name) {
        // Only rows currently laid out are searched, so a row below the 2000 px height would be
        // reported as not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.txtTitle)).getText())) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static List<String> names(List<CastDevice> devices) {
        List<String> names = new ArrayList<>();
        for (CastDevice device : devices) {
            Object d = device.getDevice();
            // Cast routes are MediaRouter.RouteInfo; any other device is cast to a jUPnP Device,
            // so an object of another type would throw ClassCastException.
            names.add(d instanceof MediaRouter.RouteInfo ? ((MediaRouter.RouteInfo) d).getName()
                    : ((Device<?, ?, ?>) d).getDetails().getFriendlyName());
        }
        return names;
    }

    /** Runs the main looper (without moving its clock) until the condition holds, for up to 10 s. */
    private static boolean within(Callable<Boolean> condition) throws Exception {
        // The condition is checked once more after the 10000 ms deadline before false is returned,
        // and sleeps are 50 ms of real time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
        }
    }
}
