/*
 * Collects Google Mobile Ads query signals for a placement. collectSignals() builds an empty
 * AdRequest and asks QueryInfo.generate() for an interstitial signal when format is true, or a
 * rewarded one otherwise. The outcome goes to a QueryInfoCallback tagged with adType, which wraps
 * an adapter that passes it, along with the config and the collector, to the listener. A call
 * without a placement always reports an error instead.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

public class GmaSignalProvider extends SignalProvider {
    public GmaConfig config;

    public GmaSignalProvider(GmaConfig config) {
        this.config = config;
    }

    public void collectSignals(Context context, String adType, boolean format, SignalCollector adRequestParameters,
                               SignalCallback listener) {
        AdRequest adRequest = new AdRequest.Builder().build();
        QueryInfo.generate(context, format ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, adRequest,
                new QueryInfoCallback(adType, new SignalCallbackAdapter(adRequestParameters, config, listener)));
    }

    @Override
    public void collectSignalsWithoutPlacement(Context context, boolean format, SignalCollector adRequestParameters,
                                               SignalCallback listener) {
        reportError("GMA v1950 - SCAR signal retrieval required a placementId", adRequestParameters, listener);
    }

}
