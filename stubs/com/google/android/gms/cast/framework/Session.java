// Stand-in for com.google.android.gms.cast.framework.Session (play-services-cast-framework): the Cast
// SDK needs Google Play services, which this host lacks. A session with a receiver; the stand-in's
// SessionManager sets its state.
package com.google.android.gms.cast.framework;

public abstract class Session {
    private final String sessionId;
    boolean connecting = true;
    boolean connected;

    Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isConnected() {
        return connected;
    }
}
