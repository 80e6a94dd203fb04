// Stand-in for com.google.android.gms.cast.framework.OptionsProvider (play-services-cast-framework):
// the Cast SDK needs Google Play services, which this host lacks. CastContext instantiates the class
// named by the manifest meta-data OPTIONS_PROVIDER_CLASS_NAME and asks it for the CastOptions.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
