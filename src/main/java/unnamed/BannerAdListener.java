/*
 * Receives banner ad lifecycle callbacks from the ads SDK and passes each one to three places: the
 * AdsManager's shared adState LiveData, events posted through EventManager, and two optional
 * caller hooks (a load-result function and a BannerEventListener). A load success or failure
 * updates the banner entry of the ProxyAdState held in adState and then posts that same object
 * again. Impressions and opens post events that carry the placement and the matching field of the
 * extra tracking info.
 */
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

public final class BannerAdListener extends AdListener {

    public final AdsManager viewModel;
    public final ViewGroup container;
    public final String adUnitId;
    public final Function1<Boolean, Unit> onLoadCallback;
    public final BannerEventListener adCallback;
    public final String placement;
    public final BannerExtraTrackingInfo adEvent;

    public BannerAdListener(AdsManager adsManager, ViewGroup container, String adUnitId, Function1<? super Boolean, Unit> onLoadCallback, BannerEventListener callback, String placement, BannerExtraTrackingInfo adEvent) {
        this.viewModel = adsManager;
        this.container = container;
        this.adUnitId = adUnitId;
        // The unchecked cast narrows the wildcard type so the callback can be invoked with Boolean
        // values; it may be null, and every use checks for that.
        this.onLoadCallback = (Function1<Boolean, Unit>) onLoadCallback;
        this.adCallback = callback;
        this.placement = placement;
        this.adEvent = adEvent;
    }

    @Override
    public void onAdClicked() {
        EventManager.post(new AdClickEvent("banner"));
        Objects.requireNonNull(this.viewModel);
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        MutableLiveData adState = this.viewModel.adState;
        ProxyAdState status = (ProxyAdState) adState.getValue();
        if (status != null) {
            status.updateBanner(AdLoadState.LOAD_FAIL);
        }
        // The ProxyAdState was changed in place, so posting the current value again, even when it
        // is null, is what tells LiveData observers about the new banner state.
        adState.postValue(adState.getValue());
        // Removes the container's first child if it has one; an empty container is left untouched.
        if (this.container.getChildCount() > 0) {
            this.container.removeViewAt(0);
        }
        AdFormat adFormat = AdFormat.BANNER;
        String message = loadAdError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "p0.message");
        String adUnitId = this.adUnitId;
        EventManager.post(new AdLoadFailEvent(null, adFormat, message, adUnitId));
        // Both caller hooks are optional; each receives false on failure and true on success.
        Function1<Boolean, Unit> onLoadCallback = this.onLoadCallback;
        if (onLoadCallback != null) {
            onLoadCallback.invoke(Boolean.FALSE);
        }
        BannerEventListener callback = this.adCallback;
        if (callback != null) {
            callback.onLoaded(false);
        }
    }

    @Override
    public void onAdImpression() {
        EventManager.post(new AdStateEvent(AdFormat.BANNER, AdState.SUCCESS, null));
        // adEvent must be non-null here because its impression field is read without a check.
        EventManager.post(new AdImpressionEvent(this.placement, this.adEvent.impression));
        BannerEventListener callback = this.adCallback;
        if (callback != null) {
            callback.onImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        // Unlike the failure path, the listener is told about the result before adState is
        // updated.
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
        Function1<Boolean, Unit> onLoadCallback = this.onLoadCallback;
        if (onLoadCallback != null) {
            onLoadCallback.invoke(Boolean.TRUE);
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
