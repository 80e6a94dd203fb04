// Stand-in for com.google.android.gms.cast.framework.SessionProvider (play-services-cast-framework):
// the Cast SDK needs Google Play services, which this host lacks. The app only names the type (it adds
// no providers), so the stand-in has no members.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
