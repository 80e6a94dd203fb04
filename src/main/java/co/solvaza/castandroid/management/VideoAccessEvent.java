/*
 * Analytics event Video_access: the superclass gets that name plus a one-entry map whose key and
 * value both repeat it.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class VideoAccessEvent extends AnalyticsEvent {
    public VideoAccessEvent() {
        super("Video_access", MapsKt.mapOf(
                new Pair<String, String>("Video_access", "Video_access")));
    }
}
