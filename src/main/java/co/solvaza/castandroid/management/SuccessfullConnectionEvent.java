/*
 * Analytics event Successfull_connection, built with that name and a one-entry parameter map whose
 * key and value both repeat the name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class SuccessfullConnectionEvent extends AnalyticsEvent {
    public SuccessfullConnectionEvent() {
        super("Successfull_connection", MapsKt.mapOf(
                new Pair<String, String>("Successfull_connection", "Successfull_connection")));
    }
}
