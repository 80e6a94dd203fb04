/*
 * Analytics event Direct_store_click with one map entry whose key and value are both the event
 * name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class DirectStoreClickEvent extends AnalyticsEvent {
    
    public DirectStoreClickEvent() {
        super("Direct_store_click",
            MapsKt.mapOf(new Pair<>("Direct_store_click", "Direct_store_click")));
    }

}
