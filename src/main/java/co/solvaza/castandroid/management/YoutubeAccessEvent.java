package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class YoutubeAccessEvent extends AnalyticsEvent {
    public YoutubeAccessEvent() {
        // Logged as Youtube_access, with one parameter whose key and value both repeat that name.
        super("Youtube_access", EventBus.mapOf(
                new KeyValuePair<String, String>("Youtube_access", "Youtube_access")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
