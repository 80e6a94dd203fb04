package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class VideoClickthroughEvent extends AnalyticsEvent {
    public VideoClickthroughEvent() {
        // Logged as Video_clickthrough, with one parameter whose key and value both repeat that
        // exact name.
        super("Video_clickthrough", EventBus.mapOf(
                new KeyValuePair<String, String>("Video_clickthrough", "Video_clickthrough")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
