/*
 * Builds the music list against a temporary folder of tracks and checks that tapping the one track
 * sends its exact bytes to a DLNA renderer or to a Google Cast receiver. setUp writes the file,
 * points the media store at it and starts a renderer, and only then builds MusicListActivity, so
 * the list's first query finds the track. tapTheTrack is shared by both tests, device selection
 * and connection come from VideoCastTest's helpers, and tearDown stops the view model's HTTP
 * server and the renderer.
 */
package co.solvaza.castandroid.views.musiclist;

import static co.solvaza.castandroid.views.videolist.VideoCastTest.connectCastReceiver;
import static co.solvaza.castandroid.views.videolist.VideoCastTest.selectRenderer;
import static co.solvaza.castandroid.views.videolist.VideoCastTest.within;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.StartTest;

import com.google.android.gms.cast.framework.CastReceiver;

import java.io.File;
import java.nio.charset.StandardCharsets;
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

/**
 * Music with the real app: the tracks of the media store stand-in with title and artist; a tap
 * casts the track to the DLNA renderer stand-in and to the Google Cast receiver stand-in.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class MusicCastTest {

    /**
     * Plain text bytes, so equal received bytes prove this very file was served.
     */
    private static final byte[] SONG = "a song's bytes".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Renderer renderer;
    private String tvName;
    private MusicListActivity activity;

    @Before
    public void setUp() throws Exception {
        // morning.mp3 goes under a Music folder of the temporary root, which mediastore.folder
        // then names.
        Files.write(new File(folder.newFolder("Music"), "morning.mp3").toPath(), SONG);
        System.setProperty("mediastore.folder", folder.getRoot().getPath());
        System.setProperty("upnp.loopback", "true");
        System.setProperty("cast.receiver", "Den Speaker");
        // Making the name unique with nanoTime lets selectRenderer pick this run's renderer even
        // when other runs announce theirs on loopback.
        tvName = "Music TV " + System.nanoTime();
        renderer = Renderer.start(tvName);
        // Registers FolderMediaProvider under MediaStore's authority, so the app's media store
        // queries reach the folder.
        Robolectric.setupContentProvider(FolderMediaProvider.class, MediaStore.AUTHORITY);
        StartTest.setWifiAddress();
        activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears currentMedia on the cast manager before the server is stopped.
        activity.castManager.currentMedia = null;
        ((MusicListViewModel) new androidx.lifecycle.ViewModelProvider(activity).get(MusicListViewModel.class)).httpServer.stop();
        renderer.stop();
        System.clearProperty("mediastore.folder");
        System.clearProperty("cast.receiver");
        MediaRouter.resetGlobalRouter();
    }

    @Test
    public void tapCastsTheTrackToTheRenderer() throws Exception {
        selectRenderer(activity.castManager, tvName);
        tapTheTrack();
        // awaitReceived waits up to 10000 ms for the renderer to fetch the media.
        assertTrue("track fetched", renderer.awaitReceived(10000));
        assertArrayEquals(SONG, renderer.received());
        // Stops the polling that the cast set going on the castListener.
        activity.castManager.castListener.stopPolling();
    }

    @Test
    public void tapCastsTheTrackToTheCastReceiver() throws Exception {
        connectCastReceiver(activity.castManager);
        tapTheTrack();
        // The receiver reached through the cast context holds whatever content the cast delivered;
        // within waits for it to arrive.
        CastReceiver receiver = CastReceiver.of(activity.castManager.getCastContext());
        assertTrue("track fetched", within(() -> receiver.getContent() != null));
        assertArrayEquals(SONG, receiver.getContent());
        // The .mp3 track is sent with the audio/mpeg type.
        assertEquals("audio/mpeg", receiver.getMediaInfo().getContentType());
    }

    /** Checks the listed track (title and artist) and taps it. */
    private void tapTheTrack() throws Exception {
        RecyclerView list = activity.findViewById(R.id.musicList);
        // The folder holds one file, so exactly one track must be listed.
        assertTrue("tracks shown", within(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns a holder only for rows that the layout above
        // created.
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("morning", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // The title is the file name without .mp3; the file has no artist tag, so the artist shows
        // MediaStore.UNKNOWN_STRING.
        assertEquals(MediaStore.UNKNOWN_STRING, ((TextView) row.findViewById(R.id.txtArtist)).getText().toString());
        row.performClick();
    }
}
