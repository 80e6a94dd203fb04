package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class VideoAccessEvent extends AnalyticsEvent {
    public VideoAccessEvent() {
        // Logged as Video_access, with one parameter whose key and value both repeat that name.
        super("Video_access", EventBus.mapOf(
                new KeyValuePair<String, String>("Video_access", "Video_access")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
