/*
 * Analytics event Photo_successful_cast with one parameter whose key and value both equal the
 * event name; takes no arguments.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class PhotoSuccessfulCastEvent extends AnalyticsEvent {
    
    public PhotoSuccessfulCastEvent() {
        super("Photo_successful_cast",
            MapsKt.mapOf(new Pair<>("Photo_successful_cast", "Photo_successful_cast")));
    }

}
