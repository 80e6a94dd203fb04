/*
 * Wraps the inflated subscription list item. inflate builds the view tree from its layout with no
 * parent, and bind looks up each required child by id in a fixed order before building the
 * binding. Afterward only the root ConstraintLayout is held, and getRoot returns it. A missing
 * child stops bind at the first gap and raises NullPointerException naming that resource.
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
import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.R;

/**
 * Immutable once built, since its single field is final and set in the constructor.
 */
public final class ItemManageSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemManageSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView itemSubscriptionIc,
      @NonNull ProductSanW400TextView itemSubscriptionName,
      @NonNull ProductSanW700TextView itemSubscriptionPrice,
      @NonNull ConstraintLayout longContainer,
      @NonNull ProductSanW400TextView longSubscriptionDescription,
      @NonNull ProductSanW700TextView longSubscriptionName,
      @NonNull ProductSanW400TextView longSubscriptionPriceDes,
      @NonNull ProductSanW700TextView longSubscriptionTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent with attachToRoot false means no parent layout params are
    // applied, so the caller must add the root to a container itself.
    return bind(inflater.inflate(R.layout.item_manage_subscription, null, false));
  }

  @NonNull
  public static ItemManageSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below while id
    // still holds the failing id. For example, if itemSubscriptionName is absent, id equals
    // R.id.itemSubscriptionName when the throw runs.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.itemSubscriptionIc;
      AppCompatImageView itemSubscriptionIc = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscriptionIc == null) {
        break missingId;
      }

      id = R.id.itemSubscriptionName;
      ProductSanW400TextView itemSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscriptionName == null) {
        break missingId;
      }

      id = R.id.itemSubscriptionPrice;
      ProductSanW700TextView itemSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscriptionPrice == null) {
        break missingId;
      }

      // No lookup happens here, because longContainer is the root itself. So bind needs rootView
      // to be a ConstraintLayout, or the cast throws ClassCastException.
      ConstraintLayout longContainer = (ConstraintLayout) rootView;

      id = R.id.longSubscriptionDescription;
      ProductSanW400TextView longSubscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (longSubscriptionDescription == null) {
        break missingId;
      }

      id = R.id.longSubscriptionName;
      ProductSanW700TextView longSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (longSubscriptionName == null) {
        break missingId;
      }

      id = R.id.longSubscriptionPriceDes;
      ProductSanW400TextView longSubscriptionPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (longSubscriptionPriceDes == null) {
        break missingId;
      }

      id = R.id.longSubscriptionTitle;
      ProductSanW700TextView longSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (longSubscriptionTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned views.
      return new ItemManageSubscriptionBinding((ConstraintLayout) rootView, container,
          itemSubscriptionIc, itemSubscriptionName, itemSubscriptionPrice, longContainer,
          longSubscriptionDescription, longSubscriptionName, longSubscriptionPriceDes,
          longSubscriptionTitle);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
