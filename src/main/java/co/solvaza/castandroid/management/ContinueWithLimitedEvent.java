/*
 * Analytics event Continue_with_limited with one map entry repeating the event name as key and
 * value; takes no arguments.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class ContinueWithLimitedEvent extends AnalyticsEvent {
    
    public ContinueWithLimitedEvent() {
        super("Continue_with_limited",
            MapsKt.mapOf(new Pair<>("Continue_with_limited", "Continue_with_limited")));
    }

}
