/*
 * Stand-in for Cling's org.fourthline.cling.android.AndroidUpnpServiceImpl, which jUPnP (Cling's
 * fork, in the build) does not have: an Android Service that runs a UPnP stack (jUPnP's
 * UpnpServiceImpl, built from createConfiguration()) from onCreate to onDestroy and hands it to bound
 * clients through its binder, an AndroidUpnpService. Cling's Wi-Fi router (multicast lock, network
 * change handling) is not rebuilt.
 */
package org.jupnp.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceConfiguration;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {

    protected UpnpService upnpService;
    protected Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl(createConfiguration());
        upnpService.startup();
    }

    protected UpnpServiceConfiguration createConfiguration() {
        return new AndroidUpnpServiceConfiguration();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    /**
     * Has no getConfiguration(), which Cling's binder offers. get().getConfiguration() reaches the
     * same configuration.
     */
    protected class Binder extends android.os.Binder implements AndroidUpnpService {

        @Override
        public UpnpService get() {
            return upnpService;
        }

        @Override
        public Registry getRegistry() {
            return upnpService.getRegistry();
        }

        @Override
        public ControlPoint getControlPoint() {
            return upnpService.getControlPoint();
        }
    }
}
