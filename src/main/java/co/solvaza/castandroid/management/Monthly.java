/*
 * Analytics event Monthly with a single parameter repeating the event name as key and value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class Monthly extends AnalyticsEvent {
    
    public Monthly() {
        super("Monthly",
            MapsKt.mapOf(new Pair<>("Monthly", "Monthly")));
    }

}
