/*
 * Analytics event Youtube_access: the superclass receives that name and a one-entry map whose key
 * and value both repeat it.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class YoutubeAccessEvent extends AnalyticsEvent {
    public YoutubeAccessEvent() {
        super("Youtube_access", MapsKt.mapOf(
                new Pair<String, String>("Youtube_access", "Youtube_access")));
    }
}
