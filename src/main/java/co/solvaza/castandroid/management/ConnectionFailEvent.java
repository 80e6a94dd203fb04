/*
 * Analytics event Connection_fail with a single parameter whose key and value are both the event
 * name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class ConnectionFailEvent extends AnalyticsEvent {
    
    public ConnectionFailEvent() {
        super("Connection_fail",
            MapsKt.mapOf(new Pair<>("Connection_fail", "Connection_fail")));
    }

}
