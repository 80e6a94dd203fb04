/*
 * Wraps a benefit-row layout whose root is a ConstraintLayout. inflate builds the layout with no
 * parent and hands it to bind, which checks that the icon and text children exist before it
 * creates the binding.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;

import co.solvaza.castandroid.R;

public final class ItemBenefitViewOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBenefitViewOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ProductSanW400TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitViewOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return bind(inflater.inflate(R.layout.item_benefit_view_one, null, false));
  }

  @NonNull
  public static ItemBenefitViewOneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Lookups run in order, and the first one that returns null breaks out with id still set to
    // that view's id. For example, with icon found but textView absent, the message names
    // textView.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textView;
      ProductSanW400TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or passed root is not a
      // ConstraintLayout.
      return new ItemBenefitViewOneBinding((ConstraintLayout) rootView, icon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
