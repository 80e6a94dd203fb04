package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Direct_store_button with one parameter whose key and value repeat the name.
 */
@Keep
public final class DirectStoreButton extends AnalyticsEvent {
    
    public DirectStoreButton() {
        super("Direct_store_button",
            EventBus.mapOf(new KeyValuePair<>("Direct_store_button", "Direct_store_button")),
            null, null, null, null, null, null, null, 508, null);
    }

}
