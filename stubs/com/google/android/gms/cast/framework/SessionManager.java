// Stand-in for com.google.android.gms.cast.framework.SessionManager (play-services-cast-framework):
// the Cast SDK needs Google Play services, which this host lacks. Selecting the receiver's route in
// MediaRouter starts a CastSession (ReceiverRouteProvider calls startSession); endCurrentSession or
// unselecting the route ends it. Listeners are told on the main thread.
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionManager {
    private final CastContext castContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SessionManagerListener<? extends Session>> listeners = new ArrayList<>();
    private final List<Class<? extends Session>> listenerTypes = new ArrayList<>();
    private CastSession currentSession;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    /**
     * Unlike the SDK's SessionManager, which throws when called off the main thread or given a
     * null listener, nothing is checked here.
     */
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add(listener);
        listenerTypes.add(sessionClass);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        int i = listeners.indexOf(listener);
        if (i >= 0) {
            listeners.remove(i);
            listenerTypes.remove(i);
        }
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Ends the session; stopCasting also stops the receiver application. Unselects the route. */
    public void endCurrentSession(boolean stopCasting) {
        if (currentSession == null) {
            return;
        }
        endSession(stopCasting);
        MediaRouter.getInstance(castContext.context)
            .unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
    }

    /** The receiver's route was selected: connect to it and launch the receiver application. */
    void startSession(CastReceiver receiver) {
        // Here a start never fails and sessions are never resumed or suspended, whereas the SDK
        // reports those cases through the listener's other methods.
        CastSession session = new CastSession(UUID.randomUUID().toString(), receiver);
        currentSession = session;
        handler.post(() -> {
            if (currentSession != session) {
                return;
            }
            for (SessionManagerListener<Session> listener : listenersFor(session)) {
                listener.onSessionStarting(session);
            }
            castContext.updateCastState();
            handler.post(() -> {
                if (currentSession != session) {
                    return;
                }
                receiver.connect(castContext.options.getReceiverApplicationId());
                session.connecting = false;
                session.connected = true;
                for (SessionManagerListener<Session> listener : listenersFor(session)) {
                    listener.onSessionStarted(session, session.getSessionId());
                }
                castContext.updateCastState();
            });
        });
    }

    /** Ends the current session without touching the route (the route is going away). */
    void endSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnding(session);
        }
        if (session.connected) {
            castContext.receiver.disconnect(stopCasting);
        }
        session.connecting = false;
        session.connected = false;
        currentSession = null;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnded(session, 0);
        }
        castContext.updateCastState();
    }

    @SuppressWarnings("unchecked")
    private List<SessionManagerListener<Session>> listenersFor(Session session) {
        List<SessionManagerListener<Session>> found = new ArrayList<>();
        for (int i = 0; i < listeners.size(); i++) {
            if (listenerTypes.get(i).isInstance(session)) {
                found.add((SessionManagerListener<Session>) listeners.get(i));
            }
        }
        return found;
    }
}
