/*
 * Analytics event Direct_store_photo with a single map entry repeating the event name as key and
 * value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class DirectStorePhotoEvent extends AnalyticsEvent {
    
    public DirectStorePhotoEvent() {
        super("Direct_store_photo",
            MapsKt.mapOf(new Pair<>("Direct_store_photo", "Direct_store_photo")));
    }

}
