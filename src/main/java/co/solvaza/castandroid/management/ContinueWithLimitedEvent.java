package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Continue_with_limited with a single parameter whose key and value repeat the event name.
 */
@Keep
public final class ContinueWithLimitedEvent extends AnalyticsEvent {
    
    public ContinueWithLimitedEvent() {
        super("Continue_with_limited",
            EventBus.mapOf(new KeyValuePair<>("Continue_with_limited", "Continue_with_limited")),
            null, null, null, null, null, null, null, 508, null);
    }

}
