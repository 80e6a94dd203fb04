/*
 * Analytics event Video_successful_cast, created with that name and a single-entry parameter map
 * whose key and value both equal the name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class VideoSuccessfulCastEvent extends AnalyticsEvent {
    public VideoSuccessfulCastEvent() {
        super("Video_successful_cast", MapsKt.mapOf(
                new Pair<String, String>("Video_successful_cast", "Video_successful_cast")));
    }
}
