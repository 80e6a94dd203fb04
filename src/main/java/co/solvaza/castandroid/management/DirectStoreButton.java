/*
 * Analytics event Direct_store_button with a one-entry map whose key and value both equal the
 * event name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class DirectStoreButton extends AnalyticsEvent {
    
    public DirectStoreButton() {
        super("Direct_store_button",
            MapsKt.mapOf(new Pair<>("Direct_store_button", "Direct_store_button")));
    }

}
