package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Screen_mirroring with one parameter whose key and value repeat the name.
 */
@Keep
public final class ScreenMirroringEvent extends AnalyticsEvent {
    
    public ScreenMirroringEvent() {
        super("Screen_mirroring",
            EventBus.mapOf(new KeyValuePair<>("Screen_mirroring", "Screen_mirroring")),
            null, null, null, null, null, null, null, 508, null);
    }

}
