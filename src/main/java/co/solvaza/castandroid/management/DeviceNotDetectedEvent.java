/*
 * Analytics event Device_not_detected with one parameter repeating the event name as both key and
 * value; takes no arguments.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class DeviceNotDetectedEvent extends AnalyticsEvent {
    
    public DeviceNotDetectedEvent() {
        super("Device_not_detected",
            MapsKt.mapOf(new Pair<>("Device_not_detected", "Device_not_detected")));
    }

}
