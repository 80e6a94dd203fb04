package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Music_clickthrough with one parameter whose key and value repeat the name.
 */
@Keep
public final class MusicClickthroughEvent extends AnalyticsEvent {
    
    public MusicClickthroughEvent() {
        super("Music_clickthrough",
            EventBus.mapOf(new KeyValuePair<>("Music_clickthrough", "Music_clickthrough")),
            null, null, null, null, null, null, null, 508, null);
    }

}
