package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Review_request_dislike with a single parameter whose key and value both repeat the name.
 */
@Keep
public final class ReviewRequestDislikeEvent extends AnalyticsEvent {
    
    public ReviewRequestDislikeEvent() {
        super("Review_request_dislike",
            EventBus.mapOf(new KeyValuePair<>("Review_request_dislike", "Review_request_dislike")),
            null, null, null, null, null, null, null, 508, null);
    }

}
