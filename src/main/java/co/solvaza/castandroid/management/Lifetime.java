/*
 * Analytics event Lifetime with a single parameter repeating the event name as key and value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class Lifetime extends AnalyticsEvent {
    
    public Lifetime() {
        super("Lifetime",
            MapsKt.mapOf(new Pair<>("Lifetime", "Lifetime")));
    }

}
