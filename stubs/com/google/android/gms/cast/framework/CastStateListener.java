// Stand-in for com.google.android.gms.cast.framework.CastStateListener (play-services-cast-framework):
// the Cast SDK needs Google Play services, which this host lacks. Told each CastState change.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
