package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Lifetime with one parameter whose key and value equal the name.
 */
@Keep
public final class Lifetime extends AnalyticsEvent {
    
    public Lifetime() {
        super("Lifetime",
            EventBus.mapOf(new KeyValuePair<>("Lifetime", "Lifetime")),
            null, null, null, null, null, null, null, 508, null);
    }

}
