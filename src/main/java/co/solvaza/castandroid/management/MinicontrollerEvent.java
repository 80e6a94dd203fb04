/*
 * Analytics event Minicontroller with one map entry whose key and value both equal the event name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class MinicontrollerEvent extends AnalyticsEvent {
    
    public MinicontrollerEvent() {
        super("Minicontroller",
            MapsKt.mapOf(new Pair<>("Minicontroller", "Minicontroller")));
    }

}
