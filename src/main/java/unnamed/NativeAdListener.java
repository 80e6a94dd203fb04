package unnamed;

import androidx.lifecycle.MutableLiveData;

import co.solvaza.library.objects.AdFormat2;
import co.solvaza.library.objects.AdLoadState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Bridges AdMob native ad events to the owning AdsManager: the load-state LiveData, event bus
 * posts and optional callbacks.
 */
public final class NativeAdListener extends AdListener {
   public final AdsManager owner;
   public final Function1<Boolean, Unit> loadCallback;
   public final AdsManager.NativeAdCallback errorCallback;
   public final String placementId;
   public final AdsManager.NativeExtraTrackingInfo eventIds;
   public final AdsManager.NativeAdEventListener listener;

   public NativeAdListener(AdsManager owner, Function1<? super Boolean, Unit> loadCallback, AdsManager.NativeAdCallback errorCallback, String placementId, AdsManager.NativeExtraTrackingInfo eventIds, AdsManager.NativeAdEventListener listener) {
      this.owner = owner;
      this.loadCallback = (Function1<Boolean, Unit>) loadCallback;
      this.errorCallback = errorCallback;
      this.placementId = placementId;
      this.eventIds = eventIds;
      this.listener = listener;
   }

   @Override
   public void onAdClicked() {
      EventBus.post(new AdClickEvent("native"));
      EventBus.post(new AdPlacementClickEvent(this.placementId, this.eventIds.clickExtraTrackingInfo));
      AdsManager.NativeAdEventListener listener = this.listener;
      if (listener != null) {
         listener.onAdClosed();
      }

   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      // Updates the current AdLoadInfo in place, then posts the same object again so observers are
      // notified; postValue may be called from any thread.
      MutableLiveData adState = this.owner.adState;
      AdLoadInfo value = (AdLoadInfo)adState.getValue();
      if (value != null) {
         value.setLoadState(AdLoadState.LOAD_FAIL);
      }

      adState.postValue(adState.getValue());
      // loadCallback may be null; when present it receives false on failure.
      Function1<Boolean, Unit> loadCallback = this.loadCallback;
      if (loadCallback != null) {
         loadCallback.invoke(Boolean.FALSE);
      }

      AdFormat2 format = AdFormat2.NATIVE;
      String message = loadAdError.getMessage();
      String nativeId = String.valueOf(this.owner.nativeId);
      EventBus.post(new AdLoadFailedEvent(null, format, message, nativeId, 1));
      // errorCallback is required: it is called without a null check, after the failure event is
      // posted.
      AdsManager.NativeAdCallback errorCallback = this.errorCallback;
      StringBuilder builder = (new StringBuilder()).append("Ad failed to load, errorCode=");
      errorCallback.onError(new IllegalStateException(builder.append(loadAdError.getCode()).toString()));
   }

   @Override
   public void onAdImpression() {
      EventBus.post(new AdPlacementImpressionEvent(this.placementId, this.eventIds.impressionExtraTrackingInfo));
      AdsManager.NativeAdEventListener listener = this.listener;
      if (listener != null) {
         listener.onAdShown();
      }

   }

   @Override
   public void onAdLoaded() {
      // Success only updates the load state; no callback is invoked here.
      super.onAdLoaded();
      MutableLiveData adState = this.owner.adState;
      AdLoadInfo value = (AdLoadInfo)adState.getValue();
      if (value != null) {
         value.setLoadState(AdLoadState.LOAD_SUCCESS);
      }

      adState.postValue(adState.getValue());
   }
}
