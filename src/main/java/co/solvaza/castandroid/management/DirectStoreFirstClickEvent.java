package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Direct_store_first_click with a single parameter whose key and value both repeat the name.
 */
@Keep
public final class DirectStoreFirstClickEvent extends AnalyticsEvent {
    
    public DirectStoreFirstClickEvent() {
        super("Direct_store_first_click",
            EventBus.mapOf(new KeyValuePair<>("Direct_store_first_click", "Direct_store_first_click")),
            null, null, null, null, null, null, null, 508, null);
    }

}
