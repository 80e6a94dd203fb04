package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Monthly with one parameter whose key and value equal it.
 */
@Keep
public final class Monthly extends AnalyticsEvent {
    
    public Monthly() {
        super("Monthly",
            EventBus.mapOf(new KeyValuePair<>("Monthly", "Monthly")),
            null, null, null, null, null, null, null, 508, null);
    }

}
