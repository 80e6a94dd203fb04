package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Googlehome_access with one parameter whose key and value repeat the name.
 */
@Keep
public final class GooglehomeAccessEvent extends AnalyticsEvent {
    
    public GooglehomeAccessEvent() {
        super("Googlehome_access",
            EventBus.mapOf(new KeyValuePair<>("Googlehome_access", "Googlehome_access")),
            null, null, null, null, null, null, null, 508, null);
    }

}
