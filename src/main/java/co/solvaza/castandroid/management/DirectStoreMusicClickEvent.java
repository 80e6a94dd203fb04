package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Direct_store_music_click with a single parameter whose key and value both repeat the name.
 */
@Keep
public final class DirectStoreMusicClickEvent extends AnalyticsEvent {
    
    public DirectStoreMusicClickEvent() {
        super("Direct_store_music_click",
            EventBus.mapOf(new KeyValuePair<>("Direct_store_music_click", "Direct_store_music_click")),
            null, null, null, null, null, null, null, 508, null);
    }

}
