/*
 * Declares the binding for the direct-store onboarding screen: a continue button, two product
 * lists, three text views and an included term-policy binding. Static factories inflate or bind
 * R.layout.fragment_onboard_v1_direct_store through ViewDataBinding with the default component.
 * The constructor stores arguments under different names: includingVipTitle becomes firstText,
 * productVipRecyclerview becomes productsRecyclerview, teams becomes secondText and totalPrice
 * becomes thirdText. The ripple animation argument is not kept.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public abstract class FragmentOnboardV1DirectStoreBinding extends ViewDataBinding {
  @NonNull
  public final RippleView continueButton;

  @NonNull
  public final ProductSanW400TextView firstText;

  @NonNull
  public final RecyclerView productRecyclerview;

  @NonNull
  public final RecyclerView productsRecyclerview;

  @NonNull
  public final ProductSanW400TextView secondText;

  @NonNull
  public final ProductSanW700TextView thirdText;

  /**
   * A nested binding for the included term-policy layout rather than a single view.
   */
  @NonNull
  public final LayoutTermPolicyBinding termPolicy;

  /**
   * Argument order differs from field order: termPolicy comes between ripple and the two recycler
   * views, so callers must pass them in exactly this sequence.
   */
  public FragmentOnboardV1DirectStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleView continueButton,
      ProductSanW400TextView includingVipTitle, LottieAnimationView ripple, LayoutTermPolicyBinding termPolicy,
      RecyclerView productRecyclerview, RecyclerView productVipRecyclerview,
      ProductSanW400TextView teams, ProductSanW700TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.firstText = includingVipTitle;
    this.termPolicy = termPolicy;
    this.productRecyclerview = productRecyclerview;
    this.productsRecyclerview = productVipRecyclerview;
    this.secondText = teams;
    this.thirdText = totalPrice;
  }

  @NonNull
  public static FragmentOnboardV1DirectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and not attached, so the caller places the root.
    return (FragmentOnboardV1DirectStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboard_v1_direct_store, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_onboard_v1_direct_store, using the default binding
   * component.
   */
  public static FragmentOnboardV1DirectStoreBinding bind(@NonNull View view) {
    return (FragmentOnboardV1DirectStoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_onboard_v1_direct_store);
  }
}
