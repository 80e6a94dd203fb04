/*
 * Analytics event click_close_ds_ob with a single parameter whose key and value both repeat the
 * event name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class ClickCloseDSOBEvent extends AnalyticsEvent {
    
    public ClickCloseDSOBEvent() {
        super("click_close_ds_ob",
            MapsKt.mapOf(new Pair<>("click_close_ds_ob", "click_close_ds_ob")));
    }

}
