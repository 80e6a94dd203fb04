/*
 * Drives the YouTube cast screen under Robolectric against a fresh loopback YouTube host and a
 * Cast receiver. System properties tie the two to the app: setUp sets them before any activity is
 * built and tearDown clears them. Each test opens the activity and calls watch, which feeds the
 * WebViewClient a watch URL. It then waits through await, which alternates short sleeps with
 * draining the main looper until streams are offered. The tests cover the offer itself, casting to
 * a routed Chromecast, the notice shown with no device, and a cast button hidden by remote config.
 */
package co.solvaza.castandroid.views.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.mediarouter.media.MediaRouter;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.customViews.YoutubeWebView;
import co.solvaza.castandroid.databinding.ActivityYoutubeCastBinding;
import co.solvaza.castandroid.objects.CastDevice;
import co.solvaza.castandroid.objects.CastProtocol;
import co.solvaza.castandroid.views.expandedcontrols.ExpandedControlsActivity;
import co.solvaza.castandroid.views.main.MainActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastReceiver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ConnectDeviceCallback;
import unnamed.StreamUrl;
import unnamed.VideoInfo;
import youtube.YoutubeHost;

/**
 * The YouTube screen as the app runs it, with the YouTube host stand-in on loopback (the start URL
 * set by youtube.url) and a Google Cast receiver stand-in. Robolectric's WebView loads no page, so
 * the test hands the screen's WebViewClient the page changes a WebView would report.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class YoutubeCastTest {
    /**
     * The id the host answers for; the tests expect it back in the watch URL, in videoId and in
     * the videoplayback URL.
     */
    private static final String VIDEO_ID = "stand1n0001";
    /**
     * One host per test: started in setUp and stopped in tearDown.
     */
    private YoutubeHost host;
    private Application app;

    @Before
    public void setUp() throws Exception {
        System.setProperty("upnp.loopback", "true");
        // The same name tvRoute filters on, so the Chromecast test waits for the route of this
        // receiver.
        System.setProperty("cast.receiver", "Living Room TV");
        host = YoutubeHost.start();
        // Set only after start, since it takes host.url().
        System.setProperty("youtube.url", host.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        host.stop();
        System.clearProperty("youtube.url");
        System.clearProperty("cast.receiver");
        // Clearing an unset property does nothing, so this runs after every test although only the
        // remote-config test sets it.
        System.clearProperty("remoteconfig.file");
        // Resets the shared router so routes and a selection made in one test don't carry into the
        // next.
        MediaRouter.resetGlobalRouter();
    }

    @Test
    public void aWatchPageOffersItsVideoAndStreams() {
        // Opened with no page change reported, so the screen has only loaded the start URL and
        // offers nothing to cast yet.
        YoutubeCastActivity activity = open(new Intent(app, YoutubeCastActivity.class));
        ActivityYoutubeCastBinding binding = (ActivityYoutubeCastBinding) activity.getViewbinding();
        assertEquals(host.url(), shadowOf(binding.webView).getLastLoadedUrl());
        assertTrue(!binding.castBtn.isEnabled());

        watch(activity);

        VideoInfo info = activity.getViewModel().videoInfo.getValue();
        assertEquals("Stand-in Video", info.title);
        assertEquals("Stand-in Channel", info.author);
        assertEquals(VIDEO_ID, info.videoId);
        // The same value comes back as the Cast stream duration in the Chromecast test, and
        // MediaInfo keeps that duration in milliseconds.
        assertEquals(596_000L, info.duration);
        HashMap<Integer, StreamUrl> streams = activity.getViewModel().streamUrls.get();
        // Both key sets are copied into sorted sets, so the HashMap's iteration order does not
        // matter.
        assertEquals(new TreeSet<>(Arrays.asList(240, 360, 480, 720, 1080)), new TreeSet<>(streams.keySet()));
        // The entry under 720 points at the host's videoplayback path for this id, which is the
        // URL the Chromecast test expects to be cast.
        assertEquals(host.url() + "videoplayback?v=" + VIDEO_ID + "&itag=22", streams.get(720).url);
        assertEquals("mp4", streams.get(720).ext);
        assertTrue(binding.castBtn.isEnabled());

        // Another page takes the video off offer
        shadowOf(binding.webView).getWebViewClient().doUpdateVisitedHistory(binding.webView, host.url(), false);
        // Drains work the page change posted to the main looper before the offer is checked.
        idle();
        assertTrue(activity.getViewModel().streamUrls.get().isEmpty());
        assertTrue(!binding.castBtn.isEnabled());
    }

    @Test
    public void picking720CastsThatStreamToTheChromecast() {
        // The main screen finds the Chromecast; the user picks it, then opens YouTube. Nothing of the
        // app's start makes the Cast context yet (the casting issue's part), so the test does.
        CastContext castContext = CastContext.getSharedInstance(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // (the device sheet offers the route that the main screen's discovery finds)
        await(() -> tvRoute() != null);
        CastDevice tv = new CastDevice(CastProtocol.CHROMECAST, tvRoute(), false);
        // Connects the main screen to the route as a pick in the sheet would; idle lets the
        // connection's main-looper work finish before YouTube opens.
        new ConnectDeviceCallback(main, main.ratingManager, main.getAppManager()).invoke(0, tv);
        idle();
        main.findViewById(R.id.secondTextView).performClick();
        Intent next;
        // Activities started earlier, by the main screen's setup or the connection, are skipped
        // until the YouTube one; if none is found the loop ends on null and assertNotNull fails.
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && !YoutubeCastActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        // Built from the very intent the main screen sent, so any extras it carries reach the
        // activity.
        YoutubeCastActivity activity = open(next);
        ActivityYoutubeCastBinding binding = (ActivityYoutubeCastBinding) activity.getViewbinding();
        watch(activity);

        // The cast button only shows vipLayout; casting starts when vipLayout is clicked, and the
        // checks below expect the 720 stream.
        binding.castBtn.performClick();
        assertEquals(View.VISIBLE, binding.vipLayout.getVisibility());
        binding.vipLayout.performClick();

        CastReceiver receiver = CastReceiver.of(castContext);
        // Waits until the receiver has media and has finished loading it, again for up to about
        // five seconds.
        await(() -> receiver.getMediaInfo() != null && !receiver.isLoading());
        MediaInfo media = receiver.getMediaInfo();
        assertEquals(host.url() + "videoplayback?v=" + VIDEO_ID + "&itag=22", media.getContentId());
        assertEquals("video/mp4", media.getContentType());
        assertEquals(596_000L, media.getStreamDuration());
        assertEquals("Stand-in Video", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals("Stand-in Channel", media.getMetadata().getString(MediaMetadata.KEY_ARTIST));
        // The receiver really fetched the stream from the host, not just the metadata: an HTTP
        // 200, the mp4 type and a non-zero byte count.
        assertEquals(200, receiver.getResponseCode());
        assertEquals("video/mp4", receiver.getResponseContentType());
        assertTrue(receiver.getBytesReceived() > 0);
        // The picker closes once the cast has started.
        assertEquals(View.GONE, binding.vipLayout.getVisibility());
        // The receiver's status opens the expanded controls
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutADeviceAQualityShowsTheNoticeAndCastsNothing() {
        // The Cast context exists, but no route is selected in this test.
        CastContext castContext = CastContext.getSharedInstance(app);
        YoutubeCastActivity activity = open(new Intent(app, YoutubeCastActivity.class));
        ActivityYoutubeCastBinding binding = (ActivityYoutubeCastBinding) activity.getViewbinding();
        watch(activity);

        binding.castBtn.performClick();
        // The same clicks that cast in the Chromecast test; with no device they give the notice
        // instead.
        binding.vipLayout.performClick();
        idle();

        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.no_divices_found), shadowOf(notice).getMessage().toString());
        // Nothing was sent to the receiver.
        assertNull(CastReceiver.of(castContext).getMediaInfo());
    }

    @Test
    public void castQualityOffHidesTheCastButton() throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        // Turns castQuality off in the JSON that remoteconfig.file points to.
        Files.write(file.toPath(), "{\"castQuality\": 0}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        ((MyApplication) app).reloadRemoteConfig(false, null);
        idle();

        YoutubeCastActivity activity = open(new Intent(app, YoutubeCastActivity.class));
        assertEquals(View.GONE, activity.castButton.getVisibility());
    }

    private MediaRouter.RouteInfo tvRoute() {
        // Gives null until discovery has added a route with this name, which is what await polls
        // for.
        return MediaRouter.getInstance(app).getRoutes().stream()
                .filter(route -> route.getName().equals("Living Room TV")).findFirst().orElse(null);
    }

    private static YoutubeCastActivity open(Intent intent) {
        // setup takes the activity through create, start and resume, so its views and view model
        // exist when this returns.
        return Robolectric.buildActivity(YoutubeCastActivity.class, intent).setup().get();
    }

    /** The WebView goes to the stand-in's watch page; its streams get offered. */
    private void watch(YoutubeCastActivity activity) {
        YoutubeWebView webView = ((ActivityYoutubeCastBinding) activity.getViewbinding()).webView;
        // Reports the watch URL the way a WebView would after navigating, since Robolectric's
        // WebView loads nothing.
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, host.url() + "watch?v=" + VIDEO_ID, false);
        // The null check keeps the condition from throwing before the first offer.
        await(() -> activity.getViewModel().streamUrls.get() != null && !activity.getViewModel().streamUrls.get().isEmpty());
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including tasks that those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        // Up to 100 rounds of a 50 ms sleep followed by idle, about five seconds in all: the sleep
        // lets background threads work, and idle runs whatever they posted to the main thread.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being ignored.
                throw new AssertionError(e);
            }
            idle();
        }
        // Checked once more after the loop, so a condition met by the last idle still passes and a
        // timeout fails here.
        assertTrue(condition.getAsBoolean());
    }
}
