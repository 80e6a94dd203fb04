/*
 * Declares the typed handles for the second onboarding store layout and the two ways to get them.
 * inflate builds the layout from its resource with no parent, and bind wraps a view that already
 * holds that layout. Both go through ViewDataBinding, which picks the concrete binding class from
 * the layout id and returns it as this abstract type.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.customViews.RobotoW400TextView;
import co.solvaza.castandroid.customViews.RobotoW700TextView;

import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public abstract class FragmentOnboardV2DirectStoreBinding extends ViewDataBinding {
  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final RobotoW700TextView titleText;

  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final RobotoW400TextView descriptionText;

  @NonNull
  public final RobotoW700TextView footerText;

  public FragmentOnboardV2DirectStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView contentScrollView, RippleView rippleView,
      RobotoW700TextView titleText, RelativeLayout ctlFooter, AppCompatImageView imageView,
      LayoutTermPolicyBinding layoutTermPolicy, CoordinatorLayout ctlBottom,
      RecyclerView firstRecycler, RecyclerView secondRecycler, RobotoW400TextView descriptionText,
      RobotoW700TextView footerText) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rippleView = rippleView;
    this.titleText = titleText;
    this.layoutTermPolicy = layoutTermPolicy;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @NonNull
  public static FragmentOnboardV2DirectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the caller must add the returned root to a
    // container itself. The default DataBindingComponent is used.
    return ViewDataBinding.<FragmentOnboardV2DirectStoreBinding>inflateInternal(inflater, R.layout.fragment_onboard_v2_direct_store, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOnboardV2DirectStoreBinding bind(@NonNull View view) {
    // Uses the layout id to choose the binding class for the given view, then narrows the result
    // to this type.
    return (FragmentOnboardV2DirectStoreBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboard_v2_direct_store);
  }
}
