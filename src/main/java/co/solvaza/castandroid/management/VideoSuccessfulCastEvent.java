package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class VideoSuccessfulCastEvent extends AnalyticsEvent {
    public VideoSuccessfulCastEvent() {
        // Logged as Video_successful_cast, with one parameter whose key and value both repeat that
        // exact name.
        super("Video_successful_cast", EventBus.mapOf(
                new KeyValuePair<String, String>("Video_successful_cast", "Video_successful_cast")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
