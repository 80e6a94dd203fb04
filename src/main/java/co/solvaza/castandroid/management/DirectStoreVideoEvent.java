/*
 * Analytics event Direct_store_video with a single map entry repeating the event name as key and
 * value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class DirectStoreVideoEvent extends AnalyticsEvent {
    
    public DirectStoreVideoEvent() {
        super("Direct_store_video",
            MapsKt.mapOf(new Pair<>("Direct_store_video", "Direct_store_video")));
    }

}
