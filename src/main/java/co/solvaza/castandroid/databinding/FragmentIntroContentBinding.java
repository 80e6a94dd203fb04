/*
 * Declares the binding for one intro content page: a Lottie animation view plus title and body
 * text views. Static factories inflate or bind R.layout.fragment_intro_content through
 * ViewDataBinding using the default binding component. The constructor stores fragmentIntroTitle
 * as titleText and fragmentIntroContent as bodyText. The title is a ProductSanW700TextView and the
 * body a ProductSanW400TextView.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import com.airbnb.lottie.LottieAnimationView;
import co.solvaza.castandroid.R;

public abstract class FragmentIntroContentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProductSanW400TextView bodyText;

  @NonNull
  public final ProductSanW700TextView titleText;

  public FragmentIntroContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ProductSanW700TextView fragmentIntroTitle,
      ProductSanW400TextView fragmentIntroContent) {
    // FragmentIntroContentBindingImpl passes 0 local fields, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.titleText = fragmentIntroTitle;
    this.bodyText = fragmentIntroContent;
  }

  @NonNull
  public static FragmentIntroContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and not attached, so the caller adds the root.
    return (FragmentIntroContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intro_content, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_intro_content.
   */
  public static FragmentIntroContentBinding bind(@NonNull View view) {
    return (FragmentIntroContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_intro_content);
  }
}
