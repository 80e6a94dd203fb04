package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Direct_store_click with one parameter whose key and value repeat the name.
 */
@Keep
public final class DirectStoreClickEvent extends AnalyticsEvent {
    
    public DirectStoreClickEvent() {
        super("Direct_store_click",
            EventBus.mapOf(new KeyValuePair<>("Direct_store_click", "Direct_store_click")),
            null, null, null, null, null, null, null, 508, null);
    }

}
