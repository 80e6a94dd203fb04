/*
 * Binds the view_native_ads_container layout, whose root is a NativeAdView from the Google Mobile
 * Ads library. bind checks five children in order (body text, icon, call-to-action text, CTA card,
 * info layout) and throws on the first that is absent. When all are found it wraps the root. Only
 * the root is stored, so the child views are not available as fields of this binding.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import co.solvaza.castandroid.R;

public final class ViewNativeAdsContainerBinding implements ViewBinding {
  @NonNull
  public final NativeAdView root;

  /**
   * Field names differ from layout ids: advtTxt comes from nativeAdBody, appIcon from nativeAdIcon
   * and callToActionBtn from nativeText; none of the five children is stored.
   */
  public ViewNativeAdsContainerBinding(@NonNull NativeAdView root,
      @NonNull AppCompatTextView advtTxt, @NonNull ImageView appIcon,
      @NonNull AppCompatTextView callToActionBtn, @NonNull CardView layoutCTA,
      @NonNull ConstraintLayout layoutInfo) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewNativeAdsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_native_ads_container, null, false));
  }

  @NonNull
  public static ViewNativeAdsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nativeAdBody;
      AppCompatTextView advtTxt = ViewBindings.findChildViewById(rootView, id);
      if (advtTxt == null) {
        break missingId;
      }

      id = R.id.nativeAdIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.nativeText;
      AppCompatTextView callToActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (callToActionBtn == null) {
        break missingId;
      }

      id = R.id.layoutCTA;
      CardView layoutCTA = ViewBindings.findChildViewById(rootView, id);
      if (layoutCTA == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The cast to NativeAdView throws ClassCastException if the layout's root is any other type,
      // even after all five children were found.
      return new ViewNativeAdsContainerBinding((NativeAdView) rootView, advtTxt, appIcon,
          callToActionBtn, layoutCTA, layoutInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
