package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Direct_store_button_click with a single parameter whose key and value both repeat the
 * name.
 */
@Keep
public final class DirectStoreButtonClick extends AnalyticsEvent {
    
    public DirectStoreButtonClick() {
        super("Direct_store_button_click",
            EventBus.mapOf(new KeyValuePair<>("Direct_store_button_click", "Direct_store_button_click")),
            null, null, null, null, null, null, null, 508, null);
    }

}
