/*
 * View binding for the native ad item whose root is a NativeAdView. bind checks that the ad
 * choices image and the media view exist, in that order, and throws NullPointerException naming
 * the first missing id. Only the root is kept, and getRoot returns it.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import co.solvaza.castandroid.R;

public final class ItemNativeAdsBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  public ItemNativeAdsBinding(@NonNull NativeAdView rootView,
      @NonNull ShapeableImageView adChoicesView, @NonNull MediaView mediaView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the caller places the returned root.
    return bind(inflater.inflate(R.layout.item_native_ads, null, false));
  }

  @NonNull
  public static ItemNativeAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is updated before each lookup so the throw below reports the one that failed. If
    // adChoicesView is found but adMediaView is not, the message names adMediaView.
    missingId: {
      id = R.id.adChoicesView;
      ShapeableImageView adChoicesView = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesView == null) {
        break missingId;
      }

      id = R.id.adMediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The root is cast here, so bind needs a NativeAdView root.
      return new ItemNativeAdsBinding((NativeAdView) rootView, adChoicesView, mediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
