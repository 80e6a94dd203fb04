/*
 * Holds the music list state and sends a chosen track to the selected cast device. playlistFile
 * fills mediaItems. cast points the local HTTP server at the file, builds its URL and hands it to
 * either a Chromecast media client or a DLNA renderer. castSuccessful then posts an event and runs
 * whichever UI callbacks are set. The selected device, session, current media and poller all live
 * on the shared cast connector.
 */
package co.solvaza.castandroid.views.musiclist;

import android.app.Application;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import co.solvaza.castandroid.objects.MediaItem;
import co.solvaza.castandroid.objects.MediaKind;

import co.solvaza.castandroid.management.MusicSuccessfulCast;
import co.solvaza.castandroid.objects.CastDevice;
import co.solvaza.castandroid.objects.CastProtocol;
import co.solvaza.library.managers.EventManager;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import fi.iki.elonen.NanoHTTPD;
import io.reactivex.Observable;

import java.io.File;
import java.net.URLEncoder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.AndroidViewModel;

import unnamed.AppUtilsKt;
import unnamed.AvTransportPoller;
import unnamed.MultiCallback;
import unnamed.MusicRemoteCallback;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.model.meta.Device;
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
        Intrinsics.checkNotNullParameter(myHTTPD, "myHTTPD");
        Intrinsics.checkNotNullParameter(upnpDiscoveryManager, "upnpDiscoveryManager");
        this.castManager = castManager;
        this.httpServer = myHTTPD;
        this.upnpDiscovery = upnpDiscoveryManager;
        this.mediaItems = new MutableLiveData<>();
    }

    /**
     * Optional callbacks set by the UI; castSuccessful skips any that are null.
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
     * Loads the device's music (the audio query of MultiCallback) into mediaItems.
     */
    public final void playlistFile() {
        // Each emission replaces the whole list. postValue is used, so the emitter may run off the
        // main thread.
        Observable.create(new MultiCallback(this)).subscribe(items -> mediaItems.postValue(items));
    }

    /**
     * Casts a track as the video list does: the local HTTP server serves file, then a Chromecast
     * loads its URL (success on its first status) or a DLNA renderer gets it through an
     * AvTransportPoller. After success MusicSuccessfulCast is posted, then onCastReady and
     * castMusicSuccessful run.
     */
    public final void cast(Activity activity, MediaItem item, File file) {
        httpServer.setAudioFile(file);
        String url;
        try {
            // Starting only when not alive lets repeated casts reuse one server. A start or
            // encoding failure is logged and the cast is dropped.
            if (!httpServer.isAlive()) {
                httpServer.start();
            }
            // Host is the device IP, port 7979, then /audio directly followed by the encoded name.
            // For a file named a b.mp3 the path ends in /audioa+b.mp3, since URLEncoder turns
            // spaces into plus signs.
            url = "http://" + DateFormatter.getIpAddress(httpServer.application) + ":7979/audio" + URLEncoder.encode(file.getName(), "utf-8");
        } catch (IOException e) {
            AppUtilsKt.logException(e);
            return;
        }
        // With no device selected the server stays running but nothing is loaded.
        CastDevice device = castManager.selectedDevice;
        if (device == null) {
            return;
        }
        // Set before the protocol branch, so it changes even if a later check returns early.
        castManager.currentMedia = item;
        if (device.getDeviceType() == CastProtocol.CHROMECAST) {
            castManager.refreshSession();
            CastSession session = castManager.castSession;
            // A missing session and a dropped connection both yield no client and end the cast
            // silently.
            RemoteMediaClient client = session != null && castManager.isConnected() ? session.getRemoteMediaClient() : null;
            if (client == null) {
                return;
            }
            // Registered before load so the first status update, which marks success, is not
            // missed.
            client.registerCallback(new MusicRemoteCallback(this, client));
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
            metadata.putString(MediaMetadata.KEY_TITLE, item.getName());
            metadata.putString(MediaMetadata.KEY_ARTIST, item.getArtist());
            MediaInfo info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(NanoHTTPD.getMimeTypeForFile(file.getName())).setMetadata(metadata).build();
            client.load(new MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(Boolean.TRUE).setCurrentTime(0L).build());
        } else {
            AndroidUpnpService upnpService = upnpDiscovery.getUpnpService();
            if (upnpService == null) {
                return;
            }
            // Each DLNA cast replaces any earlier castListener on the connector with a new poller
            // for this device.
            castManager.castListener = new AvTransportPoller((Device) device.getDevice(), upnpService.getControlPoint());
            castManager.castListener.sendTrackMetadata(url);
            // On this path success is reported right after sending, without waiting for the
            // renderer.
            castSuccessful();
        }
    }

    /** A track started on the device. */
    public final void castSuccessful() {
        EventManager.post(new MusicSuccessfulCast());
        if (onCastReady != null) onCastReady.invoke();
        if (castMusicSuccessful != null) castMusicSuccessful.invoke();
    }
}
