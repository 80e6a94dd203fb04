// Stand-in for com.google.android.gms.cast.framework.CastSession (play-services-cast-framework): the
// Cast SDK needs Google Play services, which this host lacks. A session with the stand-in's receiver
// (CastReceiver); its RemoteMediaClient sends the receiver the media commands.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient;

    CastSession(String sessionId, CastReceiver receiver) {
        super(sessionId);
        remoteMediaClient = new RemoteMediaClient(receiver);
    }

    /** The media channel of the session; null while the session is not connected. */
    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }
}
