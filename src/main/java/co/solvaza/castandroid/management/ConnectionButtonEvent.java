/*
 * Analytics event Connection_button with a one-entry map whose key and value both equal the event
 * name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class ConnectionButtonEvent extends AnalyticsEvent {
    
    public ConnectionButtonEvent() {
        super("Connection_button",
            MapsKt.mapOf(new Pair<>("Connection_button", "Connection_button")));
    }

}
