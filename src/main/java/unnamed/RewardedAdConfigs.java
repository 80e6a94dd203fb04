package unnamed;

import com.facebook.ads.FullScreenAd;
import com.facebook.ads.RewardedVideoAd;

public final class RewardedAdConfigs {

  /** Builds the show configuration from the given rewarded video builder. */
  public static FullScreenAd.ShowAdConfig buildShowConfig(
      RewardedVideoAd.RewardedVideoAdShowConfigBuilder builder) {
    // No options are added here; the builder's settings are used as they are.
    return builder.build_2();
  }

}
