package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Direct_store_music with one parameter whose key and value repeat the name.
 */
@Keep
public final class DirectStoreMusicEvent extends AnalyticsEvent {
    
    public DirectStoreMusicEvent() {
        super("Direct_store_music",
            EventBus.mapOf(new KeyValuePair<>("Direct_store_music", "Direct_store_music")),
            null, null, null, null, null, null, null, 508, null);
    }

}
