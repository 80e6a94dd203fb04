package unnamed;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

import co.solvaza.library.objects.AdFormat2;
import co.solvaza.library.objects.AdLoadState;
import co.solvaza.library.objects.AdState;

/**
 * Banner listener that updates the shared load state, reports ad events and notifies the optional
 * callbacks.
 */
public final class BannerAdListener extends AdListener {

    public final AdsManager viewModel;
    public final ViewGroup container;
    public final ValueHolder<String> adUnitId;
    public final Function1<Boolean, Unit> onLoadCallback;
    public final BannerCallback adCallback;
    public final String placement;
    public final AdEventKeys adEvent;

    public BannerAdListener(AdsManager adsManager, ViewGroup viewGroup, ValueHolder<String> adUnitId, Function1<? super Boolean, Unit> function1, BannerCallback callback, String str, AdEventKeys adEvent) {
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
        EventReporter.post(new AdClickEvent("banner"));
        Objects.requireNonNull(this.viewModel);
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        Intrinsics.f(p0, "p0");
        MutableLiveData adState = this.viewModel.adState;
        // The status object is changed in place and then posted again, so observers are notified
        // even though the reference is unchanged. postValue can be called off the main thread.
        AdLoadStatus status = (AdLoadStatus) adState.getValue();
        if (status != null) {
            status.update(AdLoadState.LOAD_FAIL);
        }
        adState.postValue(adState.getValue());
        // Drops the first child on failure so the failed banner is not left in the container.
        if (this.container.getChildCount() > 0) {
            this.container.removeViewAt(0);
        }
        AdFormat2 adFormat = AdFormat2.BANNER;
        String string = p0.getMessage();
        Intrinsics.e(string, "p0.message");
        // Reads the holder's current ad unit id at the time of the failure.
        String strC = this.adUnitId.value;
        EventReporter.post(new AdLoadFailEvent(null, adFormat, string, strC, 1));
        Function1<Boolean, Unit> function1 = this.onLoadCallback;
        // Both callbacks are optional. A failure is reported to each as false.
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        BannerCallback callback = this.adCallback;
        if (callback != null) {
            callback.onLoaded(false);
        }
    }

    @Override
    public void onAdImpression() {
        EventReporter.post(new AdShowResultEvent(AdFormat2.BANNER, AdState.SUCCESS, null, 4));
        EventReporter.post(new AdImpressionEvent(this.placement, this.adEvent.impression));
        BannerCallback callback = this.adCallback;
        if (callback != null) {
            callback.onImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        // The callback hears of success before the shared state is updated.
        BannerCallback callback = this.adCallback;
        if (callback != null) {
            callback.onLoaded(true);
        }
        MutableLiveData adState = this.viewModel.adState;
        AdLoadStatus status = (AdLoadStatus) adState.getValue();
        if (status != null) {
            status.update(AdLoadState.LOAD_SUCCESS);
        }
        adState.postValue(adState.getValue());
    }

    @Override
    public void onAdOpened() {
        EventReporter.post(new AdOpenEvent(this.placement, this.adEvent.open));
        BannerCallback callback = this.adCallback;
        if (callback != null) {
            callback.onOpened();
        }
    }
}
