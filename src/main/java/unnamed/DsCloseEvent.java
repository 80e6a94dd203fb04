/*
 * Analytics event named ds_close whose properties are ds_condition set to condition plus every
 * extraInfo entry, with value equality over condition and extraInfo.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DsCloseEvent extends AnalyticsEvent {
  public final String condition;
  public final Map<String, String> extraInfo;

  /**
   * Kotlin's map plus lets extraInfo entries replace those on the left, so an extraInfo key
   * ds_condition overrides condition in the event properties.
   */
  public DsCloseEvent(String condition, Map<String, String> extraInfo) {
    // The event properties are ds_condition merged with extraInfo.
    super("ds_close", MapsKt.plus(MapsKt.mapOf(new Pair<>("ds_condition", condition)), extraInfo));
    this.condition = condition;
    this.extraInfo = extraInfo;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DsCloseEvent)) {
      return false;
    }
    DsCloseEvent otherEvent = (DsCloseEvent)other;
    if (!Intrinsics.areEqual(this.condition, otherEvent.condition)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.extraInfo, otherEvent.extraInfo)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Hashes condition times 31 plus extraInfo's hash, the same two fields equals compares, so
    // equal events hash alike.
    return this.extraInfo.hashCode() + this.condition.hashCode() * 31;
  }

  public String toString() {
    return "DsCloseEvent(dsCondition=" + this.condition + ", extraInfo=" + this.extraInfo + ')';
  }
}
