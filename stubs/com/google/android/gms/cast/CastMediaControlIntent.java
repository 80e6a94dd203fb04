// Stand-in for com.google.android.gms.cast.CastMediaControlIntent (play-services-cast): the Cast SDK
// needs Google Play services, which this host lacks. The control category of routes to Cast receivers.
package com.google.android.gms.cast;

public final class CastMediaControlIntent {
    private CastMediaControlIntent() {
    }

    /** The MediaRouter control category of receivers that run the given receiver application. */
    public static String categoryForCast(String applicationId) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        return "com.google.android.gms.cast.CATEGORY_CAST/" + applicationId;
    }
}
