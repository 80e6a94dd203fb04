package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.KeyValuePair;

/**
 * Sends Reward_no with one parameter whose key and value equal the name.
 */
@Keep
public final class RewardNoEvent extends AnalyticsEvent {

    public RewardNoEvent() {
        super("Reward_no",
            EventBus.mapOf(new KeyValuePair<>("Reward_no", "Reward_no")),
            null, null, null, null, null, null, null, 508, null);
    }
    
}
