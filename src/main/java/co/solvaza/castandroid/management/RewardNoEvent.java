/*
 * Analytics event Reward_no with one parameter whose key and value both equal the event name.
 */
package co.solvaza.castandroid.management;

import androidx.annotation.Keep;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsEvent;

@Keep
public final class RewardNoEvent extends AnalyticsEvent {

    public RewardNoEvent() {
        super("Reward_no",
            MapsKt.mapOf(new Pair<>("Reward_no", "Reward_no")));
    }
    
}
