// Stand-in for com.google.android.gms.cast.framework.media.MediaIntentReceiver
// (play-services-cast-framework): the Cast SDK needs Google Play services, which this host lacks.
// Carries out the media notification's actions on the current CastSession; any other action goes
// to onReceiveOtherAction.
package com.google.android.gms.cast.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

public class MediaIntentReceiver extends BroadcastReceiver {
    public static final String ACTION_TOGGLE_PLAYBACK = "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK";
    public static final String ACTION_FORWARD = "com.google.android.gms.cast.framework.action.FORWARD";
    public static final String ACTION_REWIND = "com.google.android.gms.cast.framework.action.REWIND";
    public static final String ACTION_STOP_CASTING = "com.google.android.gms.cast.framework.action.STOP_CASTING";

    /**
     * A fixed 30-second step; the SDK takes the step from NotificationOptions.setSkipStepMs, whose
     * default is also 30 seconds.
     */
    private static final long SKIP_STEP_MS = 30000;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        CastSession session = sessionManager.getCurrentCastSession();
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        switch (action) {
            case ACTION_TOGGLE_PLAYBACK:
                if (client != null) {
                    client.togglePlayback();
                }
                break;
            case ACTION_FORWARD:
                if (client != null) {
                    client.seek(client.getApproximateStreamPosition() + SKIP_STEP_MS);
                }
                break;
            case ACTION_REWIND:
                if (client != null) {
                    client.seek(Math.max(client.getApproximateStreamPosition() - SKIP_STEP_MS, 0));
                }
                break;
            case ACTION_STOP_CASTING:
                sessionManager.endCurrentSession(true);
                break;
            // Unlike the SDK, which handles its skip-next, skip-previous and disconnect actions
            // itself, here those actions reach onReceiveOtherAction.
            default:
                onReceiveOtherAction(action, intent);
        }
    }

    protected void onReceiveOtherAction(String action, Intent intent) {
    }
}
