/*
 * Analytics event Music_access with one map entry whose key and value both equal the event name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class MusicAccessEvent extends AnalyticsEvent {
    
    public MusicAccessEvent() {
        super("Music_access",
            MapsKt.mapOf(new Pair<>("Music_access", "Music_access")));
    }

}
