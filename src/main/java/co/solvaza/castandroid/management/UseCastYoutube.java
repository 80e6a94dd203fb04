/*
 * Analytics event click_cast_youtube; its one-entry parameter map maps the key event to the value
 * event, not to the name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class UseCastYoutube extends AnalyticsEvent {
    public UseCastYoutube() {
        super("click_cast_youtube", MapsKt.mapOf(
                new Pair<String, String>("event", "event")));
    }
}
