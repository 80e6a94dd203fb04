package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class SuccessfullConnectionAndroidEvent extends AnalyticsEvent {
    public SuccessfullConnectionAndroidEvent() {
        // Logged as Successfull_connection_android, with one parameter whose key and value both
        // repeat that exact name.
        super("Successfull_connection_android", EventBus.mapOf(
                new KeyValuePair<String, String>("Successfull_connection_android", "Successfull_connection_android")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
