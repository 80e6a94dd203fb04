package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Device_not_detected with one parameter whose key and value equal the name.
 */
@Keep
public final class DeviceNotDetectedEvent extends AnalyticsEvent {
    
    public DeviceNotDetectedEvent() {
        super("Device_not_detected",
            EventBus.mapOf(new KeyValuePair<>("Device_not_detected", "Device_not_detected")),
            null, null, null, null, null, null, null, 508, null);
    }

}
