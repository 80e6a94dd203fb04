/*
 * Wraps another store item layout with a ConstraintLayout root, using the same ten ids in the same
 * order as the other item bindings. bind walks those lookups and throws with the first missing
 * id's resource name, or else builds the binding. inflate creates a parentless view and runs it
 * through bind.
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

public final class ItemDsObV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDsObV2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemDsObV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false leaves the returned root detached until the caller
    // adds it.
    return bind(inflater.inflate(R.layout.item_ds_ob_v2, null, false));
  }

  @NonNull
  public static ItemDsObV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // A null lookup breaks out of this block to the throw, with id still set to the view just
    // searched for. For example, if the first nine are found but item_title is not, the message
    // reports item_title.
    missingId: {
      // The lookup order matters for errors: when several views are absent, only the earliest in
      // this sequence is reported.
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
      // findChildViewById starts at rootView's children, so this CardView must sit inside the root
      // rather than be the root.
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

      // Arguments keep lookup order, which is the constructor's parameter order. A root that is
      // not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemDsObV2Binding((ConstraintLayout) rootView, badgeText, checkbox, guideline2,
          icon, itemLayout, layoutContent, priceText, subText, textViewMonth, titleText);
    }
    // Every path here comes from a break, so id is the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
