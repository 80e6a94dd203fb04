package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Direct_store with one parameter whose key and value equal it.
 */
@Keep
public final class DirectStoreEvent extends AnalyticsEvent {
    
    public DirectStoreEvent() {
        super("Direct_store",
            EventBus.mapOf(new KeyValuePair<>("Direct_store", "Direct_store")),
            null, null, null, null, null, null, null, 508, null);
    }

}
