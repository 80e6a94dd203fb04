package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Reward_close with one parameter whose key and value equal the name.
 */
@Keep
public final class RewardCloseEvent extends AnalyticsEvent {
    
    public RewardCloseEvent() {
        super("Reward_close",
            EventBus.mapOf(new KeyValuePair<>("Reward_close", "Reward_close")),
            null, null, null, null, null, null, null, 508, null);
    }

}
