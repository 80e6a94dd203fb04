package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class WifiAccessEvent extends AnalyticsEvent {
    public WifiAccessEvent() {
        // Logged as Wifi_access, with one parameter whose key and value both repeat that name.
        super("Wifi_access", EventBus.mapOf(
                new KeyValuePair<String, String>("Wifi_access", "Wifi_access")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
