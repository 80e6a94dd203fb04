package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.Intrinsics;
import unnamed.KeyValuePair;

@Keep
public final class ConnectionClickItem extends AnalyticsEvent {
    
    /**
     * Java allows nothing before super(), so the null check runs inside the argument list.
     * deviceInfo becomes the only parameter value.
     */
    public ConnectionClickItem(String deviceInfo) {
        super("connection_click_item",
            EventBus.mapOf(new KeyValuePair<>("deviceInfo", checkDeviceInfo(deviceInfo))),
            null, null, null, null, null, null, null, 508, null);
    }
    
    /**
     * The value is returned unchanged once it has passed the null check.
     */
    private static String checkDeviceInfo(String deviceInfo) {
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        return deviceInfo;
    }

}
