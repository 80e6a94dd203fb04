/*
 * Declares the data-binding base type for the native ad back layout, whose root NativeAdView is
 * kept in the root field. inflate and bind both go through the data-binding runtime with the
 * default component, and the runtime builds the concrete binding for the layout id. Both methods
 * then cast the result to this type.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import co.solvaza.castandroid.R;

public abstract class ItemNativeAdsBackBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdView root;

  public ItemNativeAdsBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, ConstraintLayout center, ProductSanW400TextView content,
      ConstraintLayout header, ProductSanW700TextView heading, LinearLayout iconLayout,
      AppCompatImageView icon, MediaView mediaView, NativeAdView root,
      ProductSanW700TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the NativeAdView is retained here; the base class keeps the generic root passed as
    // _root.
    this.root = root;
  }

  @NonNull
  public static ItemNativeAdsBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return (ItemNativeAdsBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_native_ads_back, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemNativeAdsBackBinding bind(@NonNull View view) {
    // The layout id tells the runtime which binding class to build for an already inflated view.
    return (ItemNativeAdsBackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_native_ads_back);
  }
}
