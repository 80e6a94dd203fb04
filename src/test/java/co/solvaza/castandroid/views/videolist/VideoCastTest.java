/*
 * Builds two one-video albums in a temporary folder, sets the discovery and receiver properties,
 * starts a uniquely named renderer and registers FolderMediaProvider as the MediaStore authority.
 * Each test then chooses a target, a DLNA renderer through selectRenderer or a Cast route through
 * connectCastReceiver, and openAlbumAndTapItsVideo walks the album grid to the video list and taps
 * a video, keeping the app's HTTP server in a static field for tearDown. connectCastReceiver,
 * selectRenderer and within are public and static because PhotoCastTest imports them. Results are
 * checked by polling with within while the main looper runs, because fetching and playback happen
 * asynchronously.
 */
package co.solvaza.castandroid.views.videolist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.StartTest;
import co.solvaza.castandroid.googlecast.CastOptionsProvider;
import co.solvaza.castandroid.libs.upnp.discovery.UPnpDiscoveryService;
import co.solvaza.castandroid.objects.CastDevice;
import co.solvaza.castandroid.objects.CastProtocol;
import co.solvaza.castandroid.views.albumvideolist.AlbumVideoListActivity;
import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity;

import com.google.android.gms.cast.framework.CastReceiver;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.jupnp.model.meta.Device;
import org.jupnp.support.model.TransportState;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import mediastore.FolderMediaProvider;
import renderer.Renderer;
import unnamed.CastConnector;
import unnamed.MediaHttpServer;

/**
 * Videos with the real app: the album grid of the media store stand-in's videos; a tap on an album
 * opens its video list; a tap on a video casts it to the DLNA renderer stand-in, which fetches it
 * from the app's server; the mini controller pauses it. The same tap reaches a Google Cast
 * receiver stand-in.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class VideoCastTest {

    /**
     * The exact bytes written as beach.mp4; the renderer and the receiver must receive them
     * unchanged.
     */
    private static final byte[] HOLIDAY = "holiday video bytes".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Renderer renderer;
    /**
     * Static because the static openAlbumAndTapItsVideo writes it; tearDown stops it and sets it
     * to null so a later test does not stop it again.
     */
    private static MediaHttpServer server;
    /**
     * Given a nanoTime suffix in setUp so discovery matches only this test's renderer.
     */
    private String tvName;

    @Before
    public void setUp() throws Exception {
        // Holiday holds beach.mp4 with the HOLIDAY bytes and Birthday holds cake.mp4; each album
        // has exactly one video.
        File holiday = new File(folder.newFolder("Holiday"), "beach.mp4");
        Files.write(holiday.toPath(), HOLIDAY);
        Files.write(new File(folder.newFolder("Birthday"), "cake.mp4").toPath(), "cake".getBytes(StandardCharsets.UTF_8));
        System.setProperty("mediastore.folder", folder.getRoot().getPath());
        System.setProperty("upnp.loopback", "true");
        System.setProperty("cast.receiver", "Kitchen TV");
        tvName = "Video TV " + System.nanoTime();
        renderer = Renderer.start(tvName);
        Robolectric.setupContentProvider(FolderMediaProvider.class, MediaStore.AUTHORITY);
        StartTest.setWifiAddress();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
            server = null;
        }
        renderer.stop();
        System.clearProperty("mediastore.folder");
        System.clearProperty("cast.receiver");
        // Clears the quota config that pastTheVideoQuotaTheTapOpensTheStoreAndCastsNothing sets.
        System.clearProperty("remoteconfig.file");
        MediaRouter.resetGlobalRouter();
    }

    @Test
    public void albumGridShowsTheAlbumsAndOpensOne() throws Exception {
        AlbumVideoListActivity activity = Robolectric.buildActivity(AlbumVideoListActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.albumVideoList);
        assertTrue("albums shown", within(() -> grid.getAdapter().getItemCount() == 2));
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Birthday is at position 0, so Holiday is at position 1, the one clicked below.
        assertEquals("Birthday", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleTxt)).getText().toString());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Holiday", next.getStringExtra("AlbumName"));
        // The album's videos travel in the intent as a parcelable list; Holiday has one.
        assertEquals(1, next.getParcelableArrayListExtra("ListVideo").size());
    }

    @Test
    public void tapCastsTheVideoToTheRenderer() throws Exception {
        AlbumVideoListActivity albums = Robolectric.buildActivity(AlbumVideoListActivity.class).setup().get();
        CastConnector castManager = albums.castManager;
        selectRenderer(castManager);
        VideoListActivity videos = openHolidayAndTapTheVideo(albums);

        assertTrue("video fetched", renderer.awaitReceived(10000));
        assertArrayEquals(HOLIDAY, renderer.received());
        // The renderer was pointed at the app's server on the loopback address, port 7979, with
        // the file name in the path.
        assertEquals("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":7979/audiobeach.mp4", renderer.lastUri());
        assertTrue("playing", within(() -> renderer.state() == TransportState.PLAYING));

        View playPause = videos.findViewById(R.id.play_pause);
        // The mini controller becomes visible only once casting has started, so its visibility is
        // polled before the pause click.
        assertTrue("mini controller shown", within(() -> playPause.isShown()));
        playPause.performClick();
        assertTrue("paused", within(() -> renderer.state() == TransportState.PAUSED_PLAYBACK));
        castManager.castListener.stopPolling();
    }

    @Test
    public void pastTheVideoQuotaTheTapOpensTheStoreAndCastsNothing() throws Exception {
        File config = folder.newFile("remote-config.json");
        // The value of new_daily_quota_limit is itself a JSON string, hence the doubled escaping;
        // it allows two video casts, so the third tap must be refused.
        Files.write(config.toPath(), "{\"new_daily_quota_limit\": \"{\\\"video_cast\\\": 2}\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", config.getPath());
        AlbumVideoListActivity albums = Robolectric.buildActivity(AlbumVideoListActivity.class).setup().get();
        selectRenderer(albums.castManager);
        // Cast one is Holiday's beach.mp4 and cast two is Birthday's cake.mp4; lastUri tracks the
        // latest URL the renderer was given.
        VideoListActivity holiday = openAlbumAndTapItsVideo(albums, 1);
        assertTrue("first cast", within(() -> renderer.lastUri() != null && renderer.lastUri().endsWith("beach.mp4")));
        openAlbumAndTapItsVideo(albums, 0);
        assertTrue("second cast", within(() -> renderer.lastUri().endsWith("cake.mp4")));

        RecyclerView list = holiday.findViewById(R.id.videoList);
        // Holiday's list is laid out again so its view holder can be found before the third tap.
        list.layout(0, 0, 1080, 1920);
        // Earlier recorded starts are cleared, so the next one read is whatever the third tap
        // starts.
        shadowOf(holiday.getApplication()).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DirectStoreOneActivity.class.getName(), shadowOf(holiday).getNextStartedActivity().getComponent().getClassName());
        // One second of looper time and half a second of real time give any cast the tap could
        // still send time to reach the renderer; lastUri still ending in cake.mp4 shows none was
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        assertTrue("nothing more sent", renderer.lastUri().endsWith("cake.mp4"));
        albums.castManager.castListener.stopPolling();
    }

    @Test
    public void tapWithoutADeviceAsksForOne() throws Exception {
        AlbumVideoListActivity albums = Robolectric.buildActivity(AlbumVideoListActivity.class).setup().get();
        // No device was selected, so the tap must show the no-device alert and the renderer must
        // receive nothing.
        openHolidayAndTapTheVideo(albums);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(albums.getString(R.string.no_divices_found), shadowOf(dialog).getMessage().toString());
        assertEquals(0, renderer.receivedCount());
    }

    @Test
    public void tapCastsTheVideoToTheCastReceiver() throws Exception {
        AlbumVideoListActivity albums = Robolectric.buildActivity(AlbumVideoListActivity.class).setup().get();
        CastConnector castManager = albums.castManager;
        connectCastReceiver(castManager);

        openHolidayAndTapTheVideo(albums);
        CastReceiver receiver = CastReceiver.of(castManager.getCastContext());
        assertTrue("video fetched", within(() -> receiver.getContent() != null));
        assertArrayEquals(HOLIDAY, receiver.getContent());
        assertTrue(receiver.isPlaying());
    }

    @Test
    public void notificationPauseReachesTheCastReceiver() throws Exception {
        AlbumVideoListActivity albums = Robolectric.buildActivity(AlbumVideoListActivity.class).setup().get();
        CastConnector castManager = albums.castManager;
        connectCastReceiver(castManager);
        openHolidayAndTapTheVideo(albums);
        CastReceiver receiver = CastReceiver.of(castManager.getCastContext());
        assertTrue("playing", within(receiver::isPlaying));

        // The notification's pause button: its action, sent to the receiver the Cast options name.
        Application app = RuntimeEnvironment.getApplication();
        // The receiver class is read from the app's own CastOptionsProvider, and setClassName
        // makes the broadcast explicit so it reaches only that class.
        String receiverClass = new CastOptionsProvider().getCastOptions(app).getCastMediaOptions().getMediaIntentReceiverClassName();
        app.sendBroadcast(new Intent(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK).setClassName(app, receiverClass));
        assertTrue("paused", within(() -> !receiver.isPlaying()));
    }

    /** Finds the Cast receiver's route, as the main screen does, and connects to it. */
    public static void connectCastReceiver(CastConnector castManager) throws Exception {
        // Called for its effect before the router is used; its result is ignored here.
        castManager.getCastContext();
        MediaRouter router = castManager.getMediaRouter();
        // An active scan for remote-playback routes, reported through the connector's own router
        // callback as in the app.
        router.addCallback(new MediaRouteSelector.Builder().addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build(),
                castManager.getRouterCallback(), MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        // A one-element array lets the lambda keep the match; if several routes share the name,
        // the last one in the list wins.
        MediaRouter.RouteInfo[] route = new MediaRouter.RouteInfo[1];
        assertTrue("receiver found", within(() -> {
            for (MediaRouter.RouteInfo info : router.getRoutes()) {
                // The route name is compared with the cast.receiver property, so a caller must set
                // it first or the lookup throws.
                if (System.getProperty("cast.receiver").equals(info.getName())) {
                    route[0] = info;
                }
            }
            return route[0] != null;
        }));
        castManager.connect(new CastDevice(CastProtocol.CHROMECAST, route[0], false));
        // Runs what connect posts, so the session is in place before the caller taps a video.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the Holiday album from the album grid and taps its video. */
    private static VideoListActivity openHolidayAndTapTheVideo(AlbumVideoListActivity albums) throws Exception {
        return openAlbumAndTapItsVideo(albums, 1);
    }

    /** Opens the album at position (0 Birthday, 1 Holiday) from the album grid and taps its video. */
    private static VideoListActivity openAlbumAndTapItsVideo(AlbumVideoListActivity albums, int position) throws Exception {
        RecyclerView grid = albums.findViewById(R.id.albumVideoList);
        assertTrue("albums shown", within(() -> grid.getAdapter().getItemCount() == 2));
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // The grid only records the start; the recorded intent then builds VideoListActivity,
        // whose list is laid out so row 0 exists before it is clicked.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(albums).getNextStartedActivity();
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, next).setup().get();
        RecyclerView list = videos.findViewById(R.id.videoList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Overwrites any server kept from an earlier tap in the same test, so tearDown stops only
        // the latest one.
        server = videos.getViewModel().httpServer;
        return videos;
    }

    /** Binds the discovery service as the main screen does and selects the renderer it finds. */
    private void selectRenderer(CastConnector castManager) throws Exception {
        selectRenderer(castManager, tvName);
    }

    public static void selectRenderer(CastConnector castManager, String tvName) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // BIND_AUTO_CREATE creates the discovery service if it is not running, and the connector's
        // service connection receives it; devices then appear in the connector's LiveData.
        app.bindService(new Intent(app, UPnpDiscoveryService.class), castManager.getUpnpConnector().getServiceConnection(), Context.BIND_AUTO_CREATE);
        Device[] tv = new Device[1];
        assertTrue("renderer found", within(() -> {
            for (Device<?, ?, ?> device : castManager.getUpnpConnector().getDevices().getValue()) {
                if (tvName.equals(device.getDetails().getFriendlyName())) {
                    tv[0] = device;
                }
            }
            return tv[0] != null;
        }));
        // Connects as DLNA to the first device whose friendly name matches tvName exactly.
        castManager.connect(new CastDevice(CastProtocol.DLNA, tv[0], false));
    }

    /** Runs the main looper and checks the condition every 50 ms for up to 10 s. */
    public static boolean within(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time while the looper advances 50 ms per round; the condition
        // is checked once more after the deadline passes before false is returned.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
