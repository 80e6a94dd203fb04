/*
 * An end-to-end test that walks the app from its launcher screen through up to three screens,
 * saving an image of each. A renderer and a YouTube host start first, and their names and address
 * go into system properties. The Wi-Fi address is set before any activity is built. The loop
 * builds each activity from the intent the previous one started, then runUntilNextActivity
 * advances the main looper until another start or ten seconds. Along the way it closes any
 * full-screen ad it finds. Both servers are stopped in finally, even when a step throws.
 */
package co.solvaza.castandroid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowDialog;

import mediastore.FolderMediaProvider;
import renderer.Renderer;
import youtube.YoutubeHost;

/**
 * The start: launches the launcher activity that the manifest names, runs the main looper, follows
 * each activity started next (up to three), prints each one's name and saves a PNG of each screen
 * under target/screens/, and of each dialog or sheet open on it, and of each full-screen ad,
 * which it closes as a user does. A DLNA renderer stand-in answers on loopback, a Google Cast
 * receiver stand-in is named, the media store stand-in answers (from the folder
 * mediastore.folder names) and the YouTube host stand-in serves the YouTube screen's pages
 * (youtube.url).
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void start() throws Exception {
        System.setProperty("upnp.loopback", "true");
        // A value given on the command line is kept; the default name is used only when none is
        // set.
        System.setProperty("cast.receiver", System.getProperty("cast.receiver", "Living Room TV"));
        Renderer renderer = Renderer.start(System.getProperty("renderer.name", "Bedroom TV"));
        // Registered under the media store authority, so the app's media store queries reach
        // FolderMediaProvider.
        Robolectric.setupContentProvider(FolderMediaProvider.class, MediaStore.AUTHORITY);
        YoutubeHost youtube = YoutubeHost.start();
        System.setProperty("youtube.url", youtube.url());
        // Done before the first activity is built, so the connection info is already in place when
        // the app starts.
        setWifiAddress();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            List<String> shown = new ArrayList<>();
            // The loop ends when no further activity starts within the limit, or after three
            // screens. An app that keeps starting screens therefore still stops here.
            while (next != null && shown.size() < 3) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shown.add(activity.getClass().getSimpleName());
                System.out.println("Start: " + activity.getClass().getName());
                // The next screen is awaited before this one is saved. The image shows the screen
                // after up to ten seconds of looper time, with any ads closed.
                next = runUntilNextActivity(app, Duration.ofSeconds(10));
                // The file name starts with the screen's position; for example, the second screen
                // of class X is saved as 2-X.png.
                save(activity.getWindow().getDecorView(), shown.size() + "-" + activity.getClass().getSimpleName());
                // Dialogs and sheets open on the screen have windows of their own.
                if (activity instanceof FragmentActivity) {
                    for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                                && ((DialogFragment) fragment).getDialog().isShowing()) {
                            System.out.println("Start: open " + fragment.getClass().getName());
                            save(((DialogFragment) fragment).getDialog().getWindow().getDecorView(),
                                    shown.size() + "-" + activity.getClass().getSimpleName() + "-" + fragment.getClass().getSimpleName());
                        }
                    }
                }
            }
            // Fails when only the launcher screen was shown; the message lists every name seen.
            assertTrue("a screen after the splash: " + shown, shown.size() > 1);
        } finally {
            // Stops the servers in reverse order of start, whether the walk passed or failed.
            youtube.stop();
            renderer.stop();
        }
    }

    /**
     * The phone's Wi-Fi address (put in the media URLs that cast devices fetch): this machine's,
     * from the setting wifi.address (default: the loopback address).
     */
    public static void setWifiAddress() throws Exception {
        // A host name or literal address is resolved. One that cannot be resolved throws and ends
        // the test.
        String address = System.getProperty("wifi.address");
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(address == null ? InetAddress.getLoopbackAddress() : InetAddress.getByName(address));
        // Set on the shadowed Wi-Fi manager, so the app's requests for connection info return this
        // address.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Runs the main looper, in real and in looper time, until an activity is started or time is up. */
    private static Intent runUntilNextActivity(Application app, Duration limit) throws Exception {
        // Each pass advances 100 ms of looper time, so a ten-second limit gives at most 100
        // passes. The 50 ms real sleep gives work on other threads time to run.
        for (long ms = 0; ms < limit.toMillis(); ms += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Takes the oldest started intent off Robolectric's queue, so each start is seen once.
            Intent started = shadowOf(app).getNextStartedActivity();
            // A permission request (the system's dialog) has no component; the app goes on.
            if (started != null && started.getComponent() != null) {
                return started;
            }
            // Checked on every pass that found no new screen, so an ad covering the screen is
            // closed and the app can go on.
            closeAd();
        }
        return null;
    }

    /** A full-screen ad (the ads stand-in's dialog) is shown: saves it and taps its "Close", as a user does. */
    public static void closeAd() throws Exception {
        // Only the latest dialog is checked; a dialog behind it is ignored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> close = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        }
        // A showing dialog with no view reading Close is left open, so ordinary dialogs are not
        // dismissed.
        if (!close.isEmpty()) {
            System.out.println("Start: a full-screen ad");
            // The counter is static and shared by all calls, so saved ads are numbered Ad-1, Ad-2
            // and so on across the run.
            save(dialog.getWindow().getDecorView(), "Ad-" + (++ads));
            close.get(0).performClick();
        }
    }

    private static int ads;

    private static void save(View root, String name) throws Exception {
        // A view that has not been laid out has a width or height of 0. The minimum of 1 keeps
        // createBitmap from throwing and yields a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the images go under the directory the tests run from.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
