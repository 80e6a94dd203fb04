package co.solvaza.castandroid.views.musiclist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import co.solvaza.castandroid.objects.MediaItem;

import java.util.List;

import unnamed.BaseViewModel;
import unnamed.CastConnector;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.MediaHttpServer;
import unnamed.Unit;
import unnamed.UpnpDiscoveryManager;

public final class MusicListViewModel extends BaseViewModel {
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
}
