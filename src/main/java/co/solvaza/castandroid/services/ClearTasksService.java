package co.solvaza.castandroid.services;

import android.content.Intent;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.logging.Level;

import unnamed.AvTransportPoller;
import unnamed.BaseHttpServer;
import unnamed.BillingClientManager;
import unnamed.CastConnector;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaHttpServer;

/**
 * This service lets onTaskRemoved run when the app's task is removed. It then releases billing,
 * ends the cast session and stops the local HTTP server.
 */
public final class ClearTasksService extends Hilt_ClearTasksService {
    public BillingClientManager billingClientManager;

    public CastConnector castManager;

    public MediaHttpServer httpServer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart this service after killing it, since its only job is the
        // removal callback.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Each injected field must already be set here; a missing one throws, which skips the rest
        // of the cleanup.
        if (billingClientManager != null) {
            billingClientManager.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
            throw null;
        }

        if (castManager != null) {
            CastContext castContext = castManager.castContext;
            if (castContext != null) {
                SessionManager sessionManager = castContext.getSessionManager();
                if (sessionManager != null) {
                    // Passing true also stops the receiver application instead of only
                    // disconnecting from it.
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

        final BaseHttpServer server = httpServer;
        if (server != null) {
            try {
                // The listening socket is closed first, so no new connections are accepted while
                // live ones are closed.
                BaseHttpServer.safeClose(server.serverSocket);
                // Close all live connections
                BaseHttpServer.DefaultRunner registry = (BaseHttpServer.DefaultRunner) server.runner;
                Objects.requireNonNull(registry);
                // Loops over a copy, so the registry can change while connections close.
                for (BaseHttpServer.ClientConnection connection : new ArrayList<>(registry.running)) { BaseHttpServer.safeClose(connection.inputStream); BaseHttpServer.safeClose(connection.socket); }

                Thread serverThread = server.thread;
                if (serverThread != null) {
                    // Blocks this callback until the server thread ends.
                    serverThread.join();
                }
            } catch (Exception e) {
                // Any failure, including an interrupted join, is only logged, and super still
                // runs.
                BaseHttpServer.LOG.log(Level.SEVERE, "Could not stop all connections", e);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myHTTPD");
            throw null;
        }

        super.onTaskRemoved(rootIntent);
    }
}
