/*
 * Analytics event Reward_yes with a single map entry repeating the event name as key and value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class RewardYesEvent extends AnalyticsEvent {
    
    public RewardYesEvent() {
        super("Reward_yes",
            MapsKt.mapOf(new Pair<>("Reward_yes", "Reward_yes")));
    }

}
