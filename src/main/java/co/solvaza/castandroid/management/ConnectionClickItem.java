/*
 * Analytics event connection_click_item. It carries the caller's device info string under the key
 * deviceInfo.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AnalyticsEvent;

@Keep
public final class ConnectionClickItem extends AnalyticsEvent {
    
    public ConnectionClickItem(String deviceInfo) {
        super("connection_click_item",
            MapsKt.mapOf(new Pair<>("deviceInfo", checkDeviceInfo(deviceInfo))));
    }
    
    /**
     * Runs inside the super call's arguments, before the map is built, and throws if deviceInfo is
     * null, so the event never holds a null value.
     */
    private static String checkDeviceInfo(String deviceInfo) {
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        return deviceInfo;
    }

}
