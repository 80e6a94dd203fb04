/*
 * Analytics event Direct_store_button_click with a single parameter whose key and value both
 * repeat the event name exactly.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class DirectStoreButtonClick extends AnalyticsEvent {
    
    public DirectStoreButtonClick() {
        super("Direct_store_button_click",
            MapsKt.mapOf(new Pair<>("Direct_store_button_click", "Direct_store_button_click")));
    }

}
