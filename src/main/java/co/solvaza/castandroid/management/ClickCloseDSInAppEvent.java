package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * The event name is sent with one parameter whose key and value both repeat the name.
 */
@Keep
public final class ClickCloseDSInAppEvent extends AnalyticsEvent {
    
    public ClickCloseDSInAppEvent() {
        super("click_close_ds_in_app",
            EventBus.mapOf(new KeyValuePair<>("click_close_ds_in_app", "click_close_ds_in_app")),
            null, null, null, null, null, null, null, 508, null);
    }

}
