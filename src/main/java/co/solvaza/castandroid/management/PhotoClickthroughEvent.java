package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Photo_clickthrough with one parameter whose key and value repeat the name.
 */
@Keep
public final class PhotoClickthroughEvent extends AnalyticsEvent {
    
    public PhotoClickthroughEvent() {
        super("Photo_clickthrough",
            EventBus.mapOf(new KeyValuePair<>("Photo_clickthrough", "Photo_clickthrough")),
            null, null, null, null, null, null, null, 508, null);
    }

}
