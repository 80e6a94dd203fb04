package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Device_detected with one parameter whose key and value equal the name.
 */
@Keep
public final class DeviceDetectedEvent extends AnalyticsEvent {
    
    public DeviceDetectedEvent() {
        super("Device_detected",
            EventBus.mapOf(new KeyValuePair<>("Device_detected", "Device_detected")),
            null, null, null, null, null, null, null, 508, null);
    }

}
