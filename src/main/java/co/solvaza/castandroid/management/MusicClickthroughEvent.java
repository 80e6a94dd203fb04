/*
 * Analytics event Music_clickthrough with a single parameter repeating the event name as both key
 * and value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class MusicClickthroughEvent extends AnalyticsEvent {
    
    public MusicClickthroughEvent() {
        super("Music_clickthrough",
            MapsKt.mapOf(new Pair<>("Music_clickthrough", "Music_clickthrough")));
    }

}
