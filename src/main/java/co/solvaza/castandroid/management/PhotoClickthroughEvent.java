/*
 * Analytics event Photo_clickthrough with a single parameter repeating the event name as both key
 * and value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class PhotoClickthroughEvent extends AnalyticsEvent {
    
    public PhotoClickthroughEvent() {
        super("Photo_clickthrough",
            MapsKt.mapOf(new Pair<>("Photo_clickthrough", "Photo_clickthrough")));
    }

}
