package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class YoutubeSuccessfulCastEvent extends AnalyticsEvent {
    public YoutubeSuccessfulCastEvent() {
        // Logged as Youtube_successful_cast, with one parameter whose key and value both repeat
        // that exact name.
        super("Youtube_successful_cast", EventBus.mapOf(
                new KeyValuePair<String, String>("Youtube_successful_cast", "Youtube_successful_cast")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
