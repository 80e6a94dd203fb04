/*
 * Wraps a store item layout whose root is a ConstraintLayout. bind looks up ten required children
 * one after another and builds the binding only when all are found; otherwise it throws, naming
 * the first missing id. inflate creates the layout without a parent and passes it to bind.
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

public final class ItemDirectStoreOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDirectStoreOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductSanW700TextView detailText, @NonNull AppCompatCheckBox checkbox,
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
  public static ItemDirectStoreOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the returned root is not yet in any view
    // hierarchy.
    return bind(inflater.inflate(R.layout.item_direct_store_one, null, false));
  }

  @NonNull
  public static ItemDirectStoreOneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // The labeled block acts as an early exit. Each failed lookup breaks to the throw below with
    // id still holding the view that was not found. For example, a missing item_price after the
    // six lookups before it succeed reports item_price.
    missingId: {
      // Variable names do not follow the ids: item_badge is held as detailText, and item_root as
      // the CardView itemLayout.
      id = R.id.item_badge;
      ProductSanW700TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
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
      // findChildViewById searches the root's children, so item_root must be a descendant of
      // rootView, not rootView itself.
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

      // Arguments are passed in lookup order, which is also the constructor's parameter order. The
      // cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemDirectStoreOneBinding((ConstraintLayout) rootView, detailText, checkbox,
          guideline2, icon, itemLayout, layoutContent, priceText, subText, textViewMonth, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
