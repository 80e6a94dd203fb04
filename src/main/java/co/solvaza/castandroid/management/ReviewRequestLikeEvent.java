package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Review_request_like with one parameter whose key and value repeat the name.
 */
@Keep
public final class ReviewRequestLikeEvent extends AnalyticsEvent {
    
    public ReviewRequestLikeEvent() {
        super("Review_request_like",
            EventBus.mapOf(new KeyValuePair<>("Review_request_like", "Review_request_like")),
            null, null, null, null, null, null, null, 508, null);
    }

}
