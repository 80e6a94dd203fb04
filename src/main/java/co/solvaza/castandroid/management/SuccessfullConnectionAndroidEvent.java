/*
 * Analytics event Successfull_connection_android: the superclass receives that name together with
 * a one-entry map whose key and value both repeat it.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class SuccessfullConnectionAndroidEvent extends AnalyticsEvent {
    public SuccessfullConnectionAndroidEvent() {
        super("Successfull_connection_android", MapsKt.mapOf(
                new Pair<String, String>("Successfull_connection_android", "Successfull_connection_android")));
    }
}
