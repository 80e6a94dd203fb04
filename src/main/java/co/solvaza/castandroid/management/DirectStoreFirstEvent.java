/*
 * Analytics event Direct_store_first with a one-entry map repeating the event name as both key and
 * value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class DirectStoreFirstEvent extends AnalyticsEvent {
    
    public DirectStoreFirstEvent() {
        super("Direct_store_first",
            MapsKt.mapOf(new Pair<>("Direct_store_first", "Direct_store_first")));
    }

}
