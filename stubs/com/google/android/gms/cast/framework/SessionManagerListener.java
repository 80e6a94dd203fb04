// Stand-in for com.google.android.gms.cast.framework.SessionManagerListener
// (play-services-cast-framework): the Cast SDK needs Google Play services, which this host lacks.
// The stand-in's SessionManager calls onSessionStarting/Started/Ending/Ended; the others are part of
// the interface an implementation has to provide.
package com.google.android.gms.cast.framework;

public interface SessionManagerListener<T extends Session> {
    void onSessionStarting(T session);

    void onSessionStarted(T session, String sessionId);

    void onSessionStartFailed(T session, int error);

    void onSessionEnding(T session);

    void onSessionEnded(T session, int error);

    void onSessionResuming(T session, String sessionId);

    void onSessionResumed(T session, boolean wasSuspended);

    void onSessionResumeFailed(T session, int error);

    void onSessionSuspended(T session, int reason);
}
