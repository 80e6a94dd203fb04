package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Direct_store_photo with one parameter whose key and value repeat the name.
 */
@Keep
public final class DirectStorePhotoEvent extends AnalyticsEvent {
    
    public DirectStorePhotoEvent() {
        super("Direct_store_photo",
            EventBus.mapOf(new KeyValuePair<>("Direct_store_photo", "Direct_store_photo")),
            null, null, null, null, null, null, null, 508, null);
    }

}
