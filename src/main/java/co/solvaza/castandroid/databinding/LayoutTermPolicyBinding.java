/*
 * View binding for the terms and policy layout. It exposes the accept button, its container, the
 * normal product action and the price text as public fields for callers to wire up. bind requires
 * five children, including the accept title, and throws NullPointerException naming the first one
 * absent. inflate builds the layout without a parent before calling bind.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public final class LayoutTermPolicyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Ripple button for accepting the terms; callers attach click handling here.
   */
  @NonNull
  public final RippleView acceptTermPolicy;

  /**
   * Typed as a plain View, so any view class under that id satisfies bind.
   */
  @NonNull
  public final View acceptTermPolicyContainer;

  /**
   * Second ripple action in the same layout.
   */
  @NonNull
  public final RippleView normalProductAction;

  /**
   * Text view for the normal product price, which the caller fills in.
   */
  @NonNull
  public final ProductSanW400TextView normalProductPrice;

  public LayoutTermPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleView acceptTermPolicy, @NonNull View acceptTermPolicyContainer,
      @NonNull ProductSanW700TextView acceptTermPolicyTitle,
      @NonNull RippleView normalProductAction,
      @NonNull ProductSanW400TextView normalProductPrice) {
    // Each field is assigned once here and never changes, since all are final.
    this.rootView = rootView;
    this.acceptTermPolicy = acceptTermPolicy;
    this.acceptTermPolicyContainer = acceptTermPolicyContainer;
    this.normalProductAction = normalProductAction;
    this.normalProductPrice = normalProductPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_term_policy, null, false));
  }

  @NonNull
  public static LayoutTermPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out with id still set to that lookup's id, and the
    // throw below turns it into a resource name.
    missingId: {
      id = R.id.acceptTermPolicy;
      RippleView acceptTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermPolicy == null) {
        break missingId;
      }

      id = R.id.acceptTermPolicyContainer;
      View acceptTermPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermPolicyContainer == null) {
        break missingId;
      }

      id = R.id.acceptTermPolicyTitle;
      ProductSanW700TextView acceptTermPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermPolicyTitle == null) {
        break missingId;
      }

      id = R.id.normalProductAction;
      RippleView normalProductAction = ViewBindings.findChildViewById(rootView, id);
      if (normalProductAction == null) {
        break missingId;
      }

      id = R.id.normalProductPrice;
      ProductSanW400TextView normalProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalProductPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups return views. The root must be a ConstraintLayout, or
      // the cast throws.
      return new LayoutTermPolicyBinding((ConstraintLayout) rootView, acceptTermPolicy,
          acceptTermPolicyContainer, acceptTermPolicyTitle, normalProductAction,
          normalProductPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
