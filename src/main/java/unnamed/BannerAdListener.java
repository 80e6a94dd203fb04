package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

import co.solvaza.library.managers.EventManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import co.solvaza.library.objects.AdFormat;
import co.solvaza.library.objects.AdLoadState;
import co.solvaza.library.objects.AdState;

/**
 * Banner listener that updates the shared load state, reports ad events and notifies the optional
 * callbacks.
 */
public final class BannerAdListener extends AdListener {

    public final AdsManager viewModel;
    public final ViewGroup container;
    public final String adUnitId;
    public final Function1<Boolean, Unit> onLoadCallback;
    public final BannerEventListener adCallback;
    public final String placement;
    public final BannerExtraTrackingInfo adEvent;

    public BannerAdListener(AdsManager adsManager, ViewGroup viewGroup, String adUnitId, Function1<? super Boolean, Unit> function1, BannerEventListener callback, String str, BannerExtraTrackingInfo adEvent) {
        this.viewModel = adsManager;
        this.container = viewGroup;
        this.adUnitId = adUnitId;
        this.onLoadCallback = (Function1<Boolean, Unit>) function1;
        this.adCallback = callback;
        this.placement = str;
        this.adEvent = adEvent;
    }

    @Override
    public void onAdClicked() {
        EventManager.post(new AdClickEvent("banner"));
        Objects.requireNonNull(this.viewModel);
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        MutableLiveData adState = this.viewModel.adState;
        // The status object is changed in place and then posted again, so observers are notified
        // even though the reference is unchanged. postValue can be called off the main thread.
        ProxyAdState status = (ProxyAdState) adState.getValue();
        if (status != null) {
            status.updateBanner(AdLoadState.LOAD_FAIL);
        }
        adState.postValue(adState.getValue());
        // Drops the first child on failure so the failed banner is not left in the container.
        if (this.container.getChildCount() > 0) {
            this.container.removeViewAt(0);
        }
        AdFormat adFormat = AdFormat.BANNER;
        String string = p0.getMessage();
        Intrinsics.checkNotNullExpressionValue(string, "p0.message");
        // Reads the holder's current ad unit id at the time of the failure.
        String strC = this.adUnitId;
        EventManager.post(new AdLoadFailEvent(null, adFormat, string, strC));
        Function1<Boolean, Unit> function1 = this.onLoadCallback;
        // Both callbacks are optional. A failure is reported to each as false.
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        BannerEventListener callback = this.adCallback;
        if (callback != null) {
            callback.onLoaded(false);
        }
    }

    @Override
    public void onAdImpression() {
        EventManager.post(new AdStateEvent(AdFormat.BANNER, AdState.SUCCESS, null));
        EventManager.post(new AdImpressionEvent(this.placement, this.adEvent.impression));
        BannerEventListener callback = this.adCallback;
        if (callback != null) {
            callback.onImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        // The callback hears of success before the shared state is updated.
        BannerEventListener callback = this.adCallback;
        if (callback != null) {
            callback.onLoaded(true);
        }
        MutableLiveData adState = this.viewModel.adState;
        ProxyAdState status = (ProxyAdState) adState.getValue();
        if (status != null) {
            status.updateBanner(AdLoadState.LOAD_SUCCESS);
        }
        adState.postValue(adState.getValue());
        Function1<Boolean, Unit> function1 = this.onLoadCallback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
    }

    @Override
    public void onAdOpened() {
        EventManager.post(new AdOpenEvent(this.placement, this.adEvent.open));
        BannerEventListener callback = this.adCallback;
        if (callback != null) {
            callback.onOpened();
        }
    }
}
