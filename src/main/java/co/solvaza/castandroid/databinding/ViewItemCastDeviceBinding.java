/*
 * Binds one cast device row whose root is a CardView. bind finds the device image, the type icon,
 * the info layout under R.id.layoutInfo and the title under R.id.txtTitle, and returns a binding
 * over the card only when all four exist. Otherwise it throws a NullPointerException naming the
 * first absent id in that order.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.R;

public final class ViewItemCastDeviceBinding implements ViewBinding {
  /**
   * Card root of the row, returned by getRoot.
   */
  @NonNull
  public final CardView rootView;

  public ViewItemCastDeviceBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemCastDeviceImageView,
      @NonNull ImageView itemCastDeviceTypeImageView, @NonNull RelativeLayout itemCastDeviceLayout,
      @NonNull ProductSanW400TextView itemCastDeviceTxt) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCastDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is passed, this call does not apply the card's own layout_ size
    // attributes.
    View root = inflater.inflate(R.layout.view_item_cast_device, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewItemCastDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order, so with both images missing the message names
    // itemCastDeviceImageView.
    missingId: {
      id = R.id.itemCastDeviceImageView;
      AppCompatImageView itemCastDeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCastDeviceImageView == null) {
        break missingId;
      }

      id = R.id.itemCastDeviceTypeImageView;
      ImageView itemCastDeviceTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCastDeviceTypeImageView == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout itemCastDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCastDeviceLayout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ProductSanW400TextView itemCastDeviceTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemCastDeviceTxt == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here instead of the missing-view
      // exception.
      return new ViewItemCastDeviceBinding((CardView) rootView, itemCastDeviceImageView,
          itemCastDeviceTypeImageView, itemCastDeviceLayout, itemCastDeviceTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
