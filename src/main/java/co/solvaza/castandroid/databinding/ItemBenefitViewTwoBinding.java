/*
 * Wraps the second benefit-row layout, whose root is a ConstraintLayout. bind confirms that both
 * the icon and the RobotoW400TextView child exist before it builds the binding, and inflate feeds
 * a parentless inflated view into bind.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.RobotoW400TextView;

import co.solvaza.castandroid.R;

public final class ItemBenefitViewTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBenefitViewTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull RobotoW400TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitViewTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_benefit_view_two, null, false));
  }

  @NonNull
  public static ItemBenefitViewTwoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // The labeled block works as an early exit: a null lookup breaks to the throw below with id
    // naming the view that was not found. If icon is missing, textView is never looked up.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textView;
      RobotoW400TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemBenefitViewTwoBinding((ConstraintLayout) rootView, icon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
