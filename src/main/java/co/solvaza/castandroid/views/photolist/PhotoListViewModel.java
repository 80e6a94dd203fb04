/*
 * Holds the photo screen's shared cast state so it survives configuration changes. It keeps the
 * cast connector, UPnP discovery manager and HTTP server that castPhotoItem uses, the mediaItems
 * LiveData the activity observes, and the onCastSuccessful callback that setupView installs and
 * the DLNA cast path calls.
 */
package co.solvaza.castandroid.views.photolist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import co.solvaza.castandroid.objects.MediaItem;

import java.util.List;

import unnamed.BaseViewModel;
import unnamed.CastConnector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaHttpServer;
import kotlin.Unit;
import unnamed.UpnpDiscoveryManager;

public final class PhotoListViewModel extends BaseViewModel {
    public final CastConnector castManager;
    public final UpnpDiscoveryManager upnpDiscoveryManager;
    public final MediaHttpServer httpServer;
    /**
     * The activity observes this list together with mediaHolder and the adapter.
     */
    public MutableLiveData<List<MediaItem>> mediaItems = new MutableLiveData<>();
    /**
     * Cleared when a Chromecast load starts.
     */
    public boolean resumePending;
    public Function0<Unit> onCastSuccessful;

    public PhotoListViewModel(Application app, CastConnector castManager, MediaHttpServer myHTTPD, UpnpDiscoveryManager upnpDiscoveryManager) {
        super(app);
        // Each dependency is rejected if null, so all three final fields are non-null once the
        // object is constructed.
        Intrinsics.checkNotNullParameter(castManager, "castManager");
        Intrinsics.checkNotNullParameter(myHTTPD, "myHTTPD");
        Intrinsics.checkNotNullParameter(upnpDiscoveryManager, "upnpDiscoveryManager");
        this.castManager = castManager;
        this.httpServer = myHTTPD;
        this.upnpDiscoveryManager = upnpDiscoveryManager;
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
    }
}
