/*
 * Analytics event Direct_store with a single parameter repeating the event name as key and value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class DirectStoreEvent extends AnalyticsEvent {
    
    public DirectStoreEvent() {
        super("Direct_store",
            MapsKt.mapOf(new Pair<>("Direct_store", "Direct_store")));
    }

}
