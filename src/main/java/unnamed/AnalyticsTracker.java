/*
 * Wraps an EventLogger and forwards named events with a parameter bundle to it, but only while the
 * SDK settings report logging as enabled.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AnalyticsTracker {

    public final EventLogger analytics;

    public AnalyticsTracker(Context context) {
        analytics = new EventLogger(context, null, null);
    }

    public AnalyticsTracker(Context context, String defaultEventParams) {
        this(new EventLogger(context, defaultEventParams, null));
    }

    public AnalyticsTracker(EventLogger analytics) {
        this.analytics = analytics;
    }

    /**
     * The logger's middle argument is always null here, and an event sent while logging is off is
     * dropped rather than kept for later.
     */
    public final void logEvent(String eventName, Bundle eventParams) {
        SdkSettings settings = SdkSettings.INSTANCE;
        if (SdkSettings.isLoggingEnabled()) {
            analytics.log(eventName, null, eventParams);
        }
    }
}
