/*
 * Analytics event ds_onboard_opened: the superclass gets that name and a one-entry map whose key
 * and value both repeat it.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class ShowDSOBEvent extends AnalyticsEvent {
    public ShowDSOBEvent() {
        super("ds_onboard_opened", MapsKt.mapOf(
                new Pair<String, String>("ds_onboard_opened", "ds_onboard_opened")));
    }
}
