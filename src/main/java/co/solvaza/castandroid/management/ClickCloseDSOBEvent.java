package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

@Keep
public final class ClickCloseDSOBEvent extends AnalyticsEvent {
    
    public ClickCloseDSOBEvent() {
        super("click_close_ds_ob",
            EventBus.mapOf(new KeyValuePair<>("click_close_ds_ob", "click_close_ds_ob")),
            null, null, null, null, null, null, null, 508, null);
    }

}
