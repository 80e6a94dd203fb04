/*
 * Analytics event Direct_store_music with a single map entry repeating the event name as key and
 * value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class DirectStoreMusicEvent extends AnalyticsEvent {
    
    public DirectStoreMusicEvent() {
        super("Direct_store_music",
            MapsKt.mapOf(new Pair<>("Direct_store_music", "Direct_store_music")));
    }

}
