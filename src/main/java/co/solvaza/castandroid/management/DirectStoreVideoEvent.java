package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Direct_store_video with one parameter whose key and value repeat the name.
 */
@Keep
public final class DirectStoreVideoEvent extends AnalyticsEvent {
    
    public DirectStoreVideoEvent() {
        super("Direct_store_video",
            EventBus.mapOf(new KeyValuePair<>("Direct_store_video", "Direct_store_video")),
            null, null, null, null, null, null, null, 508, null);
    }

}
