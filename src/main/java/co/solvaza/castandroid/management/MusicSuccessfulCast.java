/*
 * Analytics event Music_successful_cast with one parameter whose key and value both equal the
 * event name; takes no arguments.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class MusicSuccessfulCast extends AnalyticsEvent {

    public MusicSuccessfulCast() {
        super("Music_successful_cast",
            MapsKt.mapOf(new Pair<>("Music_successful_cast", "Music_successful_cast")));
    }
    
}
