/*
 * Reacts to native ad callbacks from the Google Mobile Ads SDK by posting analytics events,
 * updating the shared ad load state held by the owning AdsManager, and passing outcomes to
 * callbacks. Clicks and impressions post placement events with their extra tracking info. A load
 * success or failure marks the native entry in the state object and republishes that object, so
 * LiveData observers see the change. A failure also reports to the error callback.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import co.solvaza.library.managers.EventManager;
import co.solvaza.library.objects.AdFormat;
import co.solvaza.library.objects.AdLoadState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NativeAdListener extends AdListener {
   public final AdsManager owner;
   /**
    * Optional; receives true on load success and false on failure.
    */
   public final Function1<Boolean, Unit> loadCallback;
   /**
    * Required: onAdFailedToLoad calls it without a null check.
    */
   public final AdsManager.NativeAdCallback errorCallback;
   public final String placementId;
   public final AdsManager.NativeExtraTrackingInfo eventIds;
   /**
    * Optional; when set, it is notified of impressions and clicks.
    */
   public final AdsManager.NativeAdEventListener listener;

   public NativeAdListener(AdsManager owner, Function1<? super Boolean, Unit> loadCallback, AdsManager.NativeAdCallback errorCallback, String placementId, AdsManager.NativeExtraTrackingInfo eventIds, AdsManager.NativeAdEventListener listener) {
      this.owner = owner;
      // The unchecked cast only drops the wildcard, since invoke is only ever passed a Boolean
      // here.
      this.loadCallback = (Function1<Boolean, Unit>) loadCallback;
      this.errorCallback = errorCallback;
      this.placementId = placementId;
      this.eventIds = eventIds;
      this.listener = listener;
   }

   @Override
   public void onAdClicked() {
      // A click posts a generic native click event first, then a placement event carrying the
      // click tracking info.
      EventManager.post(new AdClickEvent("native"));
      EventManager.post(new AdPlacementClickEvent(this.placementId, this.eventIds.getClickExtraTrackingInfo()));
      AdsManager.NativeAdEventListener listener = this.listener;
      if (listener != null) {
         listener.onAdClosed();
      }

   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      MutableLiveData adState = this.owner.adState;
      // The state value may be null; then nothing is marked, but the republish below still runs.
      ProxyAdState value = (ProxyAdState) adState.getValue();
      if (value != null) {
         value.updateNative(AdLoadState.LOAD_FAIL);
      }

      // Posting the same object again makes observers re-read it after the in-place update;
      // postValue delivers on the main thread, so this works from any thread.
      adState.postValue(adState.getValue());
      Function1<Boolean, Unit> loadCallback = this.loadCallback;
      if (loadCallback != null) {
         loadCallback.invoke(Boolean.FALSE);
      }

      AdFormat format = AdFormat.NATIVE;
      String message = loadAdError.getMessage();
      String nativeId = String.valueOf(this.owner.nativeId);
      EventManager.post(new AdLoadFailEvent(null, format, message, nativeId));
      AdsManager.NativeAdCallback errorCallback = this.errorCallback;
      // For example, error code 3 gives the message "Ad failed to load, errorCode=3".
      StringBuilder builder = (new StringBuilder()).append("Ad failed to load, errorCode=");
      errorCallback.onError(new IllegalStateException(builder.append(loadAdError.getCode()).toString()));
   }

   @Override
   public void onAdImpression() {
      // Unlike clicks, an impression posts only the placement event, with no generic event.
      EventManager.post(new AdImpressionEvent(this.placementId, this.eventIds.getImpressionExtraTrackingInfo()));
      AdsManager.NativeAdEventListener listener = this.listener;
      if (listener != null) {
         listener.onAdShown();
      }

   }

   @Override
   public void onAdLoaded() {
      // Success updates the load state, then loadCallback (when present) receives true.
      super.onAdLoaded();
      MutableLiveData adState = this.owner.adState;
      ProxyAdState value = (ProxyAdState) adState.getValue();
      if (value != null) {
         value.updateNative(AdLoadState.LOAD_SUCCESS);
      }

      adState.postValue(adState.getValue());
      Function1<Boolean, Unit> loadCallback = this.loadCallback;
      if (loadCallback != null) {
         loadCallback.invoke(Boolean.TRUE);
      }
   }
}
