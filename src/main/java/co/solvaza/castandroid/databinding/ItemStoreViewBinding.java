/*
 * View binding for a store product card whose root is a CardView. bind looks up six children in
 * order: the menu text, description, guideline, item container, price text and price description.
 * It stops at the first missing one and throws NullPointerException with that view's resource
 * name. When all are present, the binding wraps the card, and getRoot returns it.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.R;

public final class ItemStoreViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemStoreViewBinding(@NonNull CardView rootView, @NonNull AppCompatTextView menu,
      @NonNull ProductSanW400TextView productDescription, @NonNull Guideline productGuideLine,
      @NonNull ConstraintLayout productItem, @NonNull ProductSanW700TextView productName,
      @NonNull ProductSanW700TextView productPriceDes) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the card root's layout params are not resolved against a
    // container until the caller adds it.
    return bind(inflater.inflate(R.layout.item_store_view, null, false));
  }

  @NonNull
  public static ItemStoreViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the id of the most recent lookup, which is the failed one when the block is
    // left early.
    missingId: {
      id = R.id.menu;
      AppCompatTextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.productDescription;
      ProductSanW400TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productGuideLine;
      Guideline productGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (productGuideLine == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout productItem = ViewBindings.findChildViewById(rootView, id);
      if (productItem == null) {
        break missingId;
      }

      // The view bound as productName is the one with id item_price, so code that sets the product
      // name acts on that view.
      id = R.id.item_price;
      ProductSanW700TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPriceDes;
      ProductSanW700TextView productPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (productPriceDes == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemStoreViewBinding((CardView) rootView, menu, productDescription,
          productGuideLine, productItem, productName, productPriceDes);
    }
    // For example, a card lacking productGuideLine yields a message naming the productGuideLine
    // resource, because that was the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
