package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Connection_fail with one parameter whose key and value both equal the name.
 */
@Keep
public final class ConnectionFailEvent extends AnalyticsEvent {
    
    public ConnectionFailEvent() {
        super("Connection_fail",
            EventBus.mapOf(new KeyValuePair<>("Connection_fail", "Connection_fail")),
            null, null, null, null, null, null, null, 508, null);
    }

}
