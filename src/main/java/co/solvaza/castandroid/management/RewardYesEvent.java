package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Reward_yes with one parameter whose key and value equal the name.
 */
@Keep
public final class RewardYesEvent extends AnalyticsEvent {
    
    public RewardYesEvent() {
        super("Reward_yes",
            EventBus.mapOf(new KeyValuePair<>("Reward_yes", "Reward_yes")),
            null, null, null, null, null, null, null, 508, null);
    }

}
