/*
 * Holds the cast connector, the local HTTP server and the UPnP discovery manager that
 * VideoListActivity uses for casting. It also holds two callbacks that the activity assigns in
 * setupView.
 */
package co.solvaza.castandroid.views.videolist;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.app.Application;

import unnamed.BaseViewModel;
import unnamed.CastConnector;
import unnamed.MediaHttpServer;
import unnamed.UpnpDiscoveryManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoListViewModel extends BaseViewModel {

    public final CastConnector castManager;

    public final MediaHttpServer httpServer;

    public final UpnpDiscoveryManager upnpManager;

    public boolean castPending;

    public Function0<Unit> refreshCallback;

    /**
     * Must be set before castMediaItem runs for a DLNA device, or reading it throws an
     * uninitialized-property exception.
     */
    public Function0<Unit> castVideoSuccessful;

    public VideoListViewModel(Application application, CastConnector castManager, MediaHttpServer myHTTPD, UpnpDiscoveryManager upnpDiscoveryManager) {
        super(application);
        this.castManager = castManager;
        this.httpServer = myHTTPD;
        this.upnpManager = upnpDiscoveryManager;
    }
}
