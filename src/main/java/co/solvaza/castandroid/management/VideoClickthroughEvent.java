/*
 * Analytics event Video_clickthrough, created with that name and a single-entry map whose key and
 * value both equal the name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class VideoClickthroughEvent extends AnalyticsEvent {
    public VideoClickthroughEvent() {
        super("Video_clickthrough", MapsKt.mapOf(
                new Pair<String, String>("Video_clickthrough", "Video_clickthrough")));
    }
}
