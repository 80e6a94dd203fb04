/*
 * An Android service that tears down app-wide resources when the app's task is removed. In order,
 * it calls onDestroy on the billing manager, ends the current cast session, runs the cast
 * listener's action with null, stops the local media HTTP server, and then calls super. The three
 * collaborators are fields injected during onCreate in the Hilt base class. If any of them is
 * still null, onTaskRemoved throws an uninitialized-property exception and skips every later step,
 * including super.
 */
package co.solvaza.castandroid.services;

import android.content.Intent;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;


import unnamed.AvTransportPoller;
import unnamed.BillingClientManager;
import unnamed.CastConnector;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaHttpServer;

public final class ClearTasksService extends Hilt_ClearTasksService {
    public BillingClientManager billingClientManager;

    public CastConnector castManager;

    public MediaHttpServer httpServer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Does nothing when started; with START_NOT_STICKY the system does not recreate the
        // service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (billingClientManager != null) {
            billingClientManager.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
            // Never reached, because the previous call always throws; the throw only marks the end
            // of the branch for the compiler.
            throw null;
        }

        if (castManager != null) {
            CastContext castContext = castManager.getCastContext();
            if (castContext != null) {
                SessionManager sessionManager = castContext.getSessionManager();
                if (sessionManager != null) {
                    // Passing true also stops playback on the receiver, not just the local
                    // connection.
                    sessionManager.endCurrentSession(true);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("castManager");
            throw null;
        }

        if (castManager != null) {
            AvTransportPoller castListener = castManager.castListener;
            if (castListener != null) {
                castListener.runAction(null);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("castManager");
            throw null;
        }

        final MediaHttpServer server = httpServer;
        if (server != null) {
            // Closes the listening socket and the live connections and waits for the server
            // thread; a failure is only logged, and super still runs.
            server.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myHTTPD");
            throw null;
        }

        super.onTaskRemoved(rootIntent);
    }
}
