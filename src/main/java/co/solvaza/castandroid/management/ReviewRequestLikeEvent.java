/*
 * Analytics event Review_request_like with one parameter whose key and value both equal the event
 * name, no arguments.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class ReviewRequestLikeEvent extends AnalyticsEvent {
    
    public ReviewRequestLikeEvent() {
        super("Review_request_like",
            MapsKt.mapOf(new Pair<>("Review_request_like", "Review_request_like")));
    }

}
