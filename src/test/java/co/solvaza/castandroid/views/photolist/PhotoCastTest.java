/*
 * Builds two one-photo albums in a temporary folder, points system properties at that folder, at
 * loopback discovery and at a cast receiver name, starts a renderer under a unique name and
 * registers FolderMediaProvider as the MediaStore authority. Each test picks a target with
 * VideoCastTest's shared helpers, then openTripAndTapThePhoto walks from the album grid to the
 * photo list and taps the photo, keeping the app's HTTP server for tearDown. The assertions
 * compare the bytes the target received with the single file in the app's outputs directory, that
 * is the copy the app wrote, not the PNG written in setUp.
 */
package co.solvaza.castandroid.views.photolist;

import static co.solvaza.castandroid.views.videolist.VideoCastTest.connectCastReceiver;
import static co.solvaza.castandroid.views.videolist.VideoCastTest.selectRenderer;
import static co.solvaza.castandroid.views.videolist.VideoCastTest.within;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.StartTest;
import co.solvaza.castandroid.views.albumphotolist.AlbumPhotoListActivity;

import com.google.android.gms.cast.framework.CastReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import mediastore.FolderMediaProvider;
import renderer.Renderer;
import unnamed.CastConnector;
import unnamed.MediaHttpServer;

/**
 * Photos with the real app: the photo albums of the media store stand-in; a tap on an album opens
 * its photos; a tap on a photo casts the copy that the app serves to the DLNA renderer stand-in and
 * to the Google Cast receiver stand-in.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class PhotoCastTest {

    /**
     * A new folder for each test, deleted by the rule afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Renderer renderer;
    private String tvName;
    /**
     * Set only once a photo has been tapped; tearDown stops it only when it was set.
     */
    private MediaHttpServer server;

    @Before
    public void setUp() throws Exception {
        // Each album holds one solid-colour 400x300 PNG; Trip is the album the tests open.
        writePhoto(new File(folder.newFolder("Trip"), "sunset.png"), Color.RED);
        writePhoto(new File(folder.newFolder("Garden"), "roses.png"), Color.GREEN);
        System.setProperty("mediastore.folder", folder.getRoot().getPath());
        System.setProperty("upnp.loopback", "true");
        System.setProperty("cast.receiver", "Hall TV");
        // The nanoTime suffix keeps the friendly name unique, so selectRenderer matches this
        // test's renderer and not one announced by an earlier test.
        tvName = "Photo TV " + System.nanoTime();
        renderer = Renderer.start(tvName);
        // Registers the provider under the MediaStore authority, so the app's media store queries
        // read the folder set just above.
        Robolectric.setupContentProvider(FolderMediaProvider.class, MediaStore.AUTHORITY);
        StartTest.setWifiAddress();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        renderer.stop();
        System.clearProperty("mediastore.folder");
        System.clearProperty("cast.receiver");
        // Clears the MediaRouter singleton so routes and callbacks from this test do not carry
        // into the next one.
        MediaRouter.resetGlobalRouter();
    }

    @Test
    public void tapCastsThePhotoToTheRenderer() throws Exception {
        AlbumPhotoListActivity albums = Robolectric.buildActivity(AlbumPhotoListActivity.class).setup().get();
        // The DLNA path: binds discovery and connects to the renderer named tvName before any tap.
        selectRenderer(albums.castManager, tvName);
        PhotoListActivity photos = openTripAndTapThePhoto(albums);

        assertTrue("photo fetched", renderer.awaitReceived(10000));
        assertArrayEquals(served(photos), renderer.received());
        // Stops the cast listener's polling before the test ends.
        albums.castManager.castListener.stopPolling();
    }

    @Test
    public void tapCastsThePhotoToTheCastReceiver() throws Exception {
        AlbumPhotoListActivity albums = Robolectric.buildActivity(AlbumPhotoListActivity.class).setup().get();
        connectCastReceiver(albums.castManager);
        PhotoListActivity photos = openTripAndTapThePhoto(albums);

        CastReceiver receiver = CastReceiver.of(albums.castManager.getCastContext());
        // within polls for up to 10 s, because the receiver fetches the photo asynchronously after
        // the tap.
        assertTrue("photo fetched", within(() -> receiver.getContent() != null));
        assertArrayEquals(served(photos), receiver.getContent());
    }

    /** Checks the album grid, opens the Trip album and taps its photo. */
    private PhotoListActivity openTripAndTapThePhoto(AlbumPhotoListActivity albums) throws Exception {
        RecyclerView grid = albums.findViewById(R.id.albumPhotoList);
        // Albums load asynchronously, so the count is polled before any view holder is used.
        assertTrue("albums shown", within(() -> grid.getAdapter().getItemCount() == 2));
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Pins position 1 to Trip before clicking it, so a change in album order fails here rather
        // than as a wrong photo.
        assertEquals("Trip", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.titleTxt)).getText().toString());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The grid only records the start; the recorded intent then builds PhotoListActivity so
        // its AlbumName extra reaches the list.
        Intent next = shadowOf(albums).getNextStartedActivity();
        assertEquals("Trip", next.getStringExtra("AlbumName"));

        PhotoListActivity photos = Robolectric.buildActivity(PhotoListActivity.class, next).setup().get();
        RecyclerView list = photos.findViewById(R.id.photoList);
        assertTrue("photos shown", within(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The server is read from the view model after the tap so tearDown can stop it.
        server = photos.getViewModel().httpServer;
        return photos;
    }

    /** The copy of the photo that the app wrote and serves. */
    private static byte[] served(PhotoListActivity photos) throws Exception {
        // Exactly one file is expected because one photo was tapped; listFiles returns null if the
        // directory was never created, which fails here on length.
        File[] outputs = new File(photos.getExternalFilesDir(null), "outputs").listFiles();
        assertEquals(1, outputs.length);
        return Files.readAllBytes(outputs[0].toPath());
    }

    private static void writePhoto(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
