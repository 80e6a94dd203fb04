/*
 * Android service that hosts a jUPnP stack for device discovery. Its configuration comes from
 * DefaultPortProvider. The lifecycle overrides keep the base behavior and only add debug logging.
 */
package co.solvaza.castandroid.libs.upnp.discovery;

import android.content.Intent;
import android.util.Log;

import org.jupnp.UpnpServiceConfiguration;
import org.jupnp.android.AndroidUpnpServiceImpl;

import unnamed.DefaultPortProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * UPnP discovery service for Android
 * This service can be used to discover UPnP service
 */
public final class UPnpDiscoveryService extends AndroidUpnpServiceImpl {
    
    @Override
    public UpnpServiceConfiguration createConfiguration() {
        // The base service calls this when it builds its UPnP stack, so network settings belong in
        // DefaultPortProvider.
        return new DefaultPortProvider();
    }
    
    @Override
    public void onDestroy() {
        // The base shutdown runs first, so the log line appears only after the stack has been torn
        // down.
        super.onDestroy();
        Log.d(UPnpDiscoveryService.class.getName(), "UPnpDiscoveryService destroyed");
    }
    
    @Override
    public boolean onUnbind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d(UPnpDiscoveryService.class.getName(), "Unbind");
        return super.onUnbind(intent);
    }

}
