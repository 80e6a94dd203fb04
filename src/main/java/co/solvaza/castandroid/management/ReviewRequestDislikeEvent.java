/*
 * Analytics event Review_request_dislike with a single map entry repeating the event name as key
 * and value, no arguments.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class ReviewRequestDislikeEvent extends AnalyticsEvent {
    
    public ReviewRequestDislikeEvent() {
        super("Review_request_dislike",
            MapsKt.mapOf(new Pair<>("Review_request_dislike", "Review_request_dislike")));
    }

}
