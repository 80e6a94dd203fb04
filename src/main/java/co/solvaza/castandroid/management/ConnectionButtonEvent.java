package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Connection_button with one parameter whose key and value are that same name.
 */
@Keep
public final class ConnectionButtonEvent extends AnalyticsEvent {
    
    public ConnectionButtonEvent() {
        super("Connection_button",
            EventBus.mapOf(new KeyValuePair<>("Connection_button", "Connection_button")),
            null, null, null, null, null, null, null, 508, null);
    }

}
