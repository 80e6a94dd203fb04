package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Photo_access with one parameter whose key and value equal the name.
 */
@Keep
public final class PhotoAccessEvent extends AnalyticsEvent {
    
    public PhotoAccessEvent() {
        super("Photo_access",
            EventBus.mapOf(new KeyValuePair<>("Photo_access", "Photo_access")),
            null, null, null, null, null, null, null, 508, null);
    }

}
