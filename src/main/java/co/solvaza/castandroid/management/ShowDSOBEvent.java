package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class ShowDSOBEvent extends AnalyticsEvent {
    public ShowDSOBEvent() {
        // Logged as ds_onboard_opened, with one parameter whose key and value both repeat that
        // name.
        super("ds_onboard_opened", EventBus.mapOf(
                new KeyValuePair<String, String>("ds_onboard_opened", "ds_onboard_opened")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
