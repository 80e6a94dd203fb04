/*
 * Analytics event Screen_mirroring with one parameter whose key and value are both the event name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class ScreenMirroringEvent extends AnalyticsEvent {
    
    public ScreenMirroringEvent() {
        super("Screen_mirroring",
            MapsKt.mapOf(new Pair<>("Screen_mirroring", "Screen_mirroring")));
    }

}
