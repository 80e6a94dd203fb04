package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Minicontroller with one parameter whose key and value repeat the name.
 */
@Keep
public final class MinicontrollerEvent extends AnalyticsEvent {
    
    public MinicontrollerEvent() {
        super("Minicontroller",
            EventBus.mapOf(new KeyValuePair<>("Minicontroller", "Minicontroller")),
            null, null, null, null, null, null, null, 508, null);
    }

}
