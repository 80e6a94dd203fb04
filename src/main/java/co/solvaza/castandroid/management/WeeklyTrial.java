/*
 * Analytics event Weekly_trial, created with that name and a one-entry map whose key and value
 * both repeat it.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class WeeklyTrial extends AnalyticsEvent {
    public WeeklyTrial() {
        super("Weekly_trial", MapsKt.mapOf(
                new Pair<String, String>("Weekly_trial", "Weekly_trial")));
    }
}
