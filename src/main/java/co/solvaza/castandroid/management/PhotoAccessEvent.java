/*
 * Analytics event Photo_access with one map entry whose key and value both equal the event name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class PhotoAccessEvent extends AnalyticsEvent {
    
    public PhotoAccessEvent() {
        super("Photo_access",
            MapsKt.mapOf(new Pair<>("Photo_access", "Photo_access")));
    }

}
