/*
 * Wraps the ads item layout, whose single FrameLayout root is exposed both as rootView and as
 * frlAds, so views added to frlAds go directly into the root.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import co.solvaza.castandroid.R;

public final class ViewDeviceAdsItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frlAds;

  public ViewDeviceAdsItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frlAds) {
    this.rootView = rootView;
    this.frlAds = frlAds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_device_ads_item, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewDeviceAdsItemBinding bind(@NonNull View rootView) {
    // A runtime guard despite @NonNull; with no child lookups, the only other failure is a
    // ClassCastException when the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frlAds = (FrameLayout) rootView;

    return new ViewDeviceAdsItemBinding((FrameLayout) rootView, frlAds);
  }
}
