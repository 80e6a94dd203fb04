package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Photo_successful_cast with a single parameter whose key and value both repeat the name.
 */
@Keep
public final class PhotoSuccessfulCastEvent extends AnalyticsEvent {
    
    public PhotoSuccessfulCastEvent() {
        super("Photo_successful_cast",
            EventBus.mapOf(new KeyValuePair<>("Photo_successful_cast", "Photo_successful_cast")),
            null, null, null, null, null, null, null, 508, null);
    }

}
