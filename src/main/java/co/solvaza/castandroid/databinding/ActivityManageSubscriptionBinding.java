/*
 * Declares the data-binding view holder for the activity_manage_subscription layout. It exposes
 * the layout's named views as final fields and offers two static entry points: inflate builds the
 * view tree from the layout resource, and bind wraps a view that is already inflated. Both go
 * through ViewDataBinding with the default binding component, which creates the concrete subclass
 * that fills these fields through the constructor. Callers read the fields after either entry
 * point returns and never assign them.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public abstract class ActivityManageSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ProductSanW700TextView backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RippleView manageSubscriptionTextView;

  @NonNull
  public final RippleView restoreTransactionsTextView;

  @NonNull
  public final ProductSanW700TextView textView16;

  @NonNull
  public final ProductSanW700TextView textView17;

  @NonNull
  public final ProductSanW400TextView textView21;

  @NonNull
  public final ProductSanW700TextView textView22;

  @NonNull
  public final ProductSanW700TextView textView23;

  @NonNull
  public final ProductSanW400TextView textView24;

  @NonNull
  public final ProductSanW400TextView txtNoActiveSubs;

  /**
   * Called by the concrete subclass with views already looked up from the layout. Each kept
   * argument is stored once in a final field, so the fields stay fixed after construction.
   */
  public ActivityManageSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductSanW700TextView backButton, RippleView constraintLayout,
      ConstraintLayout content, View divider, AppCompatImageView imageView3, RecyclerView listView,
      RippleView manageSubscriptionTextView, RippleView restoreTransactionsTextView,
      ProductSanW700TextView textView16, ProductSanW700TextView textView17,
      ProductSanW400TextView textView21, ProductSanW700TextView textView22,
      ProductSanW700TextView textView23, ProductSanW400TextView textView24,
      ProductSanW400TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.divider = divider;
    this.imageView3 = imageView3;
    this.listView = listView;
    this.manageSubscriptionTextView = manageSubscriptionTextView;
    this.restoreTransactionsTextView = restoreTransactionsTextView;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    // The field for the empty-state text is filled from the parameter named textView12, so the
    // field name and the parameter name differ.
    this.txtNoActiveSubs = textView12;
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false leaves the returned root detached with no
    // parent, and the caller places it.
    return ViewDataBinding.<ActivityManageSubscriptionBinding>inflateInternal(inflater, R.layout.activity_manage_subscription, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * view is expected to be the root of an inflated activity_manage_subscription layout so that the
   * cast to this type holds.
   */
  public static ActivityManageSubscriptionBinding bind(@NonNull View view) {
    return (ActivityManageSubscriptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_manage_subscription);
  }
}
