/*
 * Analytics event click_close_ds_in_app with one parameter using that same name as key and value.
 * @Keep protects it from shrinking.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class ClickCloseDSInAppEvent extends AnalyticsEvent {
    
    public ClickCloseDSInAppEvent() {
        super("click_close_ds_in_app",
            MapsKt.mapOf(new Pair<>("click_close_ds_in_app", "click_close_ds_in_app")));
    }

}
