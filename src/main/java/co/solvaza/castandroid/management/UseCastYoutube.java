package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class UseCastYoutube extends AnalyticsEvent {
    public UseCastYoutube() {
        // Logged as click_cast_youtube; its single parameter uses "event" as both key and value.
        super("click_cast_youtube", EventBus.mapOf(
                new KeyValuePair<String, String>("event", "event")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
