/*
 * Wraps a store item layout whose root is a ConstraintLayout. bind checks ten required children in
 * a fixed order and creates the binding once every lookup succeeds. At the first absent view, it
 * throws a NullPointerException that carries that view's resource name. inflate builds the layout
 * without a parent and passes it to bind.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.R;

public final class ItemDsObV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDsObV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProductSanW700TextView badgeText, @NonNull AppCompatCheckBox checkbox,
      @NonNull Guideline guideline2, @NonNull AppCompatImageView icon, @NonNull CardView itemLayout,
      @NonNull ConstraintLayout layoutContent, @NonNull ProductSanW700TextView priceText,
      @NonNull AppCompatTextView subText, @NonNull ProductSanW400TextView textViewMonth,
      @NonNull ProductSanW700TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsObV1Binding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so the caller must add getRoot() to a container
    // itself.
    return bind(inflater.inflate(R.layout.item_ds_ob_v1, null, false));
  }

  @NonNull
  public static ItemDsObV1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failed view. For example,
    // if item_badge is found but item_checkbox is not, the error reports item_checkbox, and the
    // later eight ids are never looked up.
    missingId: {
      // item_badge feeds badgeText. The order of these ten lookups decides which id is reported
      // when several are absent.
      id = R.id.item_badge;
      ProductSanW700TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_guideline;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.item_thumbnail;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_root;
      // findChildViewById looks below the root's children, so item_root has to be a descendant
      // CardView, not the root view.
      CardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.item_price;
      ProductSanW700TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.item_additional_info;
      AppCompatTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.item_info;
      ProductSanW400TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.item_title;
      ProductSanW700TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments are passed in lookup order, which matches the constructor's parameters. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemDsObV1Binding((ConstraintLayout) rootView, badgeText, checkbox, guideline2,
          icon, itemLayout, layoutContent, priceText, subText, textViewMonth, titleText);
    }
    // Only a break reaches here, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
