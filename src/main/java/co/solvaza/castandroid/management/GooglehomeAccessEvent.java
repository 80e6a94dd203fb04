/*
 * Analytics event Googlehome_access with one parameter whose key and value are both the event
 * name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class GooglehomeAccessEvent extends AnalyticsEvent {
    
    public GooglehomeAccessEvent() {
        super("Googlehome_access",
            MapsKt.mapOf(new Pair<>("Googlehome_access", "Googlehome_access")));
    }

}
