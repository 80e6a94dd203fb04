package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class WeeklyTrial extends AnalyticsEvent {
    public WeeklyTrial() {
        // Logged as Weekly_trial, with one parameter whose key and value both repeat that name.
        super("Weekly_trial", EventBus.mapOf(
                new KeyValuePair<String, String>("Weekly_trial", "Weekly_trial")),
                null, null, null, null, null, null, null, 508, null
        );
    }
}
