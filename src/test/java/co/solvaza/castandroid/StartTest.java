package co.solvaza.castandroid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import mediastore.FolderMediaProvider;
import renderer.Renderer;

/**
 * The start: launches the launcher activity that the manifest names, runs the main looper, follows
 * each activity started next (up to three), prints each one's name and saves a PNG of each screen
 * under target/screens/ (and of each full-screen ad, which it closes as a user does). A DLNA
 * renderer stand-in answers on loopback, a Google Cast receiver stand-in is named and the media
 * store stand-in answers (from the folder mediastore.folder names).
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void start() throws Exception {
        System.setProperty("upnp.loopback", "true");
        System.setProperty("cast.receiver", System.getProperty("cast.receiver", "Living Room TV"));
        Renderer renderer = Renderer.start(System.getProperty("renderer.name", "Bedroom TV"));
        Robolectric.setupContentProvider(FolderMediaProvider.class, MediaStore.AUTHORITY);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            List<String> shown = new ArrayList<>();
            while (next != null && shown.size() < 3) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shown.add(activity.getClass().getSimpleName());
                System.out.println("Start: " + activity.getClass().getName());
                next = runUntilNextActivity(app, Duration.ofSeconds(10));
                save(activity.getWindow().getDecorView(), shown.size() + "-" + activity.getClass().getSimpleName());
            }
            assertTrue("a screen after the splash: " + shown, shown.size() > 1);
        } finally {
            renderer.stop();
        }
    }

    /** Runs the main looper, in real and in looper time, until an activity is started or time is up. */
    private static Intent runUntilNextActivity(Application app, Duration limit) throws Exception {
        for (long ms = 0; ms < limit.toMillis(); ms += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            closeAd();
        }
        return null;
    }

    /** A full-screen ad (the ads stand-in's dialog) is shown: saves it and taps its "Close", as a user does. */
    public static void closeAd() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> close = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        }
        if (!close.isEmpty()) {
            System.out.println("Start: a full-screen ad");
            save(dialog.getWindow().getDecorView(), "Ad-" + (++ads));
            close.get(0).performClick();
        }
    }

    private static int ads;

    private static void save(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
