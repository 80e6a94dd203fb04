/*
 * Analytics event Youtube_successful_cast, created with that name and a single-entry parameter map
 * whose key and value both equal the name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class YoutubeSuccessfulCastEvent extends AnalyticsEvent {
    public YoutubeSuccessfulCastEvent() {
        super("Youtube_successful_cast", MapsKt.mapOf(
                new Pair<String, String>("Youtube_successful_cast", "Youtube_successful_cast")));
    }
}
