/*
 * Builds an analytics event named vulcan_ad_click that carries the given ad type under the key
 * adsType.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AdClickEvent extends AnalyticsEvent {
    public AdClickEvent(String adsType) {
        super("vulcan_ad_click", MapsKt.mapOf(new Pair<>("adsType", adsType)));
    }
}
