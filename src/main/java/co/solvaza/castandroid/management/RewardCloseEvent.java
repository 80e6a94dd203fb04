/*
 * Analytics event Reward_close with a single map entry repeating the event name as key and value.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class RewardCloseEvent extends AnalyticsEvent {
    
    public RewardCloseEvent() {
        super("Reward_close",
            MapsKt.mapOf(new Pair<>("Reward_close", "Reward_close")));
    }

}
