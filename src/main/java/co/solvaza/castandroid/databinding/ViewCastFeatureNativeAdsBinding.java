/*
 * Binds the native ad card layout, whose root is a NativeAdView from the Google Mobile Ads SDK.
 * bind checks six children in turn: the icon, the price, the call-to-action button, the text, the
 * card under R.id.layoutCTA and the layout under R.id.layoutInfo. It throws on the first one that
 * is absent, and when all six are present it stores only the NativeAdView root.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import co.solvaza.castandroid.R;

public final class ViewCastFeatureNativeAdsBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  public ViewCastFeatureNativeAdsBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView icon, @NonNull AppCompatTextView nativeAdPrice,
      @NonNull AppCompatButton nativeCallToAction, @NonNull ProductSanW700TextView nativeText,
      @NonNull CardView parent, @NonNull ConstraintLayout rlCallToAction) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCastFeatureNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the layout file must have a NativeAdView as its root, or the cast
    // in bind fails.
    View root = inflater.inflate(R.layout.view_cast_feature_native_ads, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewCastFeatureNativeAdsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported if that lookup returns
    // null.
    int id;
    missingId: {
      id = R.id.nativeAdIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nativeAdPrice;
      AppCompatTextView nativeAdPrice = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPrice == null) {
        break missingId;
      }

      id = R.id.nativeCallToAction;
      AppCompatButton nativeCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeCallToAction == null) {
        break missingId;
      }

      id = R.id.nativeText;
      ProductSanW700TextView nativeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeText == null) {
        break missingId;
      }

      // Local names follow the constructor parameters rather than the ids: R.id.layoutCTA fills
      // parent and R.id.layoutInfo fills rlCallToAction.
      id = R.id.layoutCTA;
      CardView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout rlCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (rlCallToAction == null) {
        break missingId;
      }

      // A root that is not a NativeAdView throws ClassCastException here, after all six lookups
      // have succeeded.
      return new ViewCastFeatureNativeAdsBinding((NativeAdView) rootView, icon, nativeAdPrice,
          nativeCallToAction, nativeText, parent, rlCallToAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
