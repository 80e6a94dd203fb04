package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Music_access with one parameter whose key and value equal the name.
 */
@Keep
public final class MusicAccessEvent extends AnalyticsEvent {
    
    public MusicAccessEvent() {
        super("Music_access",
            EventBus.mapOf(new KeyValuePair<>("Music_access", "Music_access")),
            null, null, null, null, null, null, null, 508, null);
    }

}
