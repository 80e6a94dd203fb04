package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Music_successful_cast with one parameter whose key and value repeat the name.
 */
@Keep
public final class MusicSuccessfulCast extends AnalyticsEvent {

    public MusicSuccessfulCast() {
        super("Music_successful_cast",
            EventBus.mapOf(new KeyValuePair<>("Music_successful_cast", "Music_successful_cast")),
            null, null, null, null, null, null, null, 508, null);
    }
    
}
