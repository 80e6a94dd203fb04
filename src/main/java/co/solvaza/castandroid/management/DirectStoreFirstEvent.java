package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Direct_store_first with one parameter whose key and value repeat the name.
 */
@Keep
public final class DirectStoreFirstEvent extends AnalyticsEvent {
    
    public DirectStoreFirstEvent() {
        super("Direct_store_first",
            EventBus.mapOf(new KeyValuePair<>("Direct_store_first", "Direct_store_first")),
            null, null, null, null, null, null, null, 508, null);
    }

}
