package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class SuccessfullConnectionEvent extends AnalyticsEvent {
    public SuccessfullConnectionEvent() {
        // Logged as Successfull_connection, with one parameter whose key and value both repeat
        // that exact name.
        super("Successfull_connection", EventBus.mapOf(
                new KeyValuePair<String, String>("Successfull_connection", "Successfull_connection")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
