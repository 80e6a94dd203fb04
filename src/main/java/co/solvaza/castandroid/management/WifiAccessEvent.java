/*
 * Analytics event Wifi_access, created with that name and a one-entry map whose key and value both
 * repeat it.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class WifiAccessEvent extends AnalyticsEvent {
    public WifiAccessEvent() {
        super("Wifi_access", MapsKt.mapOf(
                new Pair<String, String>("Wifi_access", "Wifi_access")));
    }
}
