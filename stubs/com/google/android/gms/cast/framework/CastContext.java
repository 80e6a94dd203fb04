// Stand-in for com.google.android.gms.cast.framework.CastContext (play-services-cast-framework): the
// Cast SDK needs Google Play services, which this host lacks, and its receivers are devices. As the
// real framework does, the shared instance reads the OptionsProvider named by the manifest meta-data
// OPTIONS_PROVIDER_CLASS_NAME and registers a MediaRouteProvider with androidx MediaRouter; that
// provider publishes one route for the stand-in's receiver (CastReceiver), named by the Java system
// property "cast.receiver" (no property: no receiver, no route).
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY =
        "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    final Context context;
    final CastOptions options;
    final CastReceiver receiver;
    private final SessionManager sessionManager;
    private final ReceiverRouteProvider routeProvider;
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext(Context context, CastOptions options) {
        this.context = context;
        this.options = options;
        String name = System.getProperty(CastReceiver.NAME_PROPERTY);
        receiver = name == null || name.trim().isEmpty() ? null : new CastReceiver(name.trim());
        sessionManager = new SessionManager(this);
        routeProvider = new ReceiverRouteProvider(this);
        MediaRouter.getInstance(context).addProvider(routeProvider);
    }

    /** Call on the main thread. */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new Application (as each Robolectric test has) gets a new instance.
        if (sharedInstance == null || sharedInstance.context != app) {
            sharedInstance = new CastContext(app, readOptions(app));
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    void updateCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        int state;
        if (session != null) {
            state = session.isConnected() ? CastState.CONNECTED : CastState.CONNECTING;
        } else {
            // Without a session, NOT_CONNECTED holds only while the named receiver's route is
            // published; the SDK derives it from Cast devices it finds on the network.
            state = routeProvider.getDescriptor() != null ? CastState.NOT_CONNECTED : CastState.NO_DEVICES_AVAILABLE;
        }
        if (state != castState) {
            castState = state;
            for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
                listener.onCastStateChanged(state);
            }
        }
    }

    private static CastOptions readOptions(Context context) {
        String name;
        try {
            ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            name = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            name = null;
        }
        if (name == null) {
            throw new IllegalStateException("The OptionsProvider implementation must be named in the manifest meta-data "
                + OPTIONS_PROVIDER_CLASS_NAME_KEY);
        }
        try {
            OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the OptionsProvider " + name, e);
        }
    }
}
