/*
 * Analytics event Device_detected with a single parameter whose key and value both equal the event
 * name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class DeviceDetectedEvent extends AnalyticsEvent {
    
    public DeviceDetectedEvent() {
        super("Device_detected",
            MapsKt.mapOf(new Pair<>("Device_detected", "Device_detected")));
    }

}
