package unnamed;

import java.util.concurrent.TimeUnit;

public final class DurationParams {

  /** Creates an AppLovin setting whose value is the given duration in milliseconds. */
  public static com.applovin.impl.sdk.c.b createDurationParam(
      TimeUnit expectedUnit, long value, String key) {
    // Example: (SECONDS, 5) stores 5000; toMillis caps overflowing results at Long.MAX_VALUE.
    return com.applovin.impl.sdk.c.b.a(key, Long.valueOf(expectedUnit.toMillis(value)));
  }

}
