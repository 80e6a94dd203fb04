package co.solvaza.castandroid.views.musiclist;

import android.app.Application;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import co.solvaza.castandroid.objects.MediaItem;
import co.solvaza.castandroid.objects.MediaKind;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.AndroidViewModel;

import unnamed.AppUtilsKt;
import unnamed.DateFormatter;
import unnamed.CastConnector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaHttpServer;
import kotlin.Unit;
import unnamed.UpnpDiscoveryManager;

public final class MusicListViewModel extends AndroidViewModel {
    public final CastConnector castManager;
    public final MediaHttpServer httpServer;
    public final UpnpDiscoveryManager upnpDiscovery;

    public MusicListViewModel(Application application, CastConnector castManager, MediaHttpServer myHTTPD, UpnpDiscoveryManager upnpDiscoveryManager) {
        super(application);
        Intrinsics.checkNotNullParameter(castManager, "castManager");
        // The failure message names myHTTPD, the parameter, not the httpServer field.
        Intrinsics.checkNotNullParameter(myHTTPD, "myHTTPD");
        Intrinsics.checkNotNullParameter(upnpDiscoveryManager, "upnpDiscoveryManager");
        this.castManager = castManager;
        this.httpServer = myHTTPD;
        this.upnpDiscovery = upnpDiscoveryManager;
        // Starts with no value, so observers receive nothing until a list is set.
        this.mediaItems = new MutableLiveData<>();
    }

    /**
     * Both callbacks are null until assigned, so they must be checked before invoking.
     */
    public Function0<Unit> onCastReady;
    public Function0<Unit> onDlnaReady;

    public boolean initialized;
    public MutableLiveData<List<MediaItem>> mediaItems;
    /**
     * Runs after a cast of the music has started.
     */
    public Function0<Unit> castMusicSuccessful;

    /**
     * Loads the device's music (newest first) into mediaItems. Query errors give what was read
     * so far.
     */
    public final void playlistFile() {
        ArrayList<MediaItem> items = new ArrayList<>();
        String[] projection = new String[]{"_id", "_data", "date_added", "title", "artist"};
        try (Cursor cursor = getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MediaItem item = new MediaItem(cursor.getInt(0), "", cursor.getString(3), cursor.getString(1), MediaKind.MUSIC, cursor.getString(4), false, false);
                items.add(item);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        mediaItems.postValue(items);
    }

    /**
     * Serves file over the local HTTP server and plays it on the selected device; onCastReady and
     * castMusicSuccessful follow a started cast.
     */
    public final void cast(Activity activity, MediaItem item, File file) {
        httpServer.setAudioFile(file);
        try {
            if (!httpServer.isAlive()) {
                httpServer.start();
            }
        } catch (IOException e) {
            AppUtilsKt.logException(e);
            return;
        }
        String url = "http://" + DateFormatter.getIpAddress(activity) + ":" + httpServer.getListeningPort() + "/audio/" + file.getName();
        castManager.castMedia(item, url, "audio/mpeg", started -> {
            if (started) {
                if (onCastReady != null) onCastReady.invoke();
                if (castMusicSuccessful != null) castMusicSuccessful.invoke();
            }
            return Unit.INSTANCE;
        });
    }
}
