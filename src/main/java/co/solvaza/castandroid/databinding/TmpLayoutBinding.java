/*
 * View binding for a row layout made of a card, checkbox, thumbnail, guideline and several text
 * views. bind checks ten children by id in a fixed order, badge first and title last, and throws
 * NullPointerException with the resource name of the first one missing. When all are present, it
 * wraps the root ConstraintLayout, which getRoot returns. Several local names differ from the ids
 * they are read from, so the ids, not the names, tell which view is which.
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

public final class TmpLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public TmpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductSanW700TextView description, @NonNull AppCompatCheckBox title,
      @NonNull Guideline toolbarGuideline, @NonNull AppCompatImageView toolbarIcon,
      @NonNull CardView toolbarItem, @NonNull ConstraintLayout toolbarLayout,
      @NonNull ProductSanW700TextView toolbarTitle, @NonNull AppCompatTextView tv,
      @NonNull ProductSanW400TextView tv1, @NonNull ProductSanW700TextView tv2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TmpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself.
    return bind(inflater.inflate(R.layout.tmp_layout, null, false));
  }

  @NonNull
  public static TmpLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, and breaking out leaves id at the failed step. For a
    // layout lacking item_thumbnail, the message names that id and the later lookups never run.
    missingId: {
      // The view named description is the item_badge text.
      id = R.id.item_badge;
      ProductSanW700TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      // title is the checkbox found under item_checkbox.
      AppCompatCheckBox title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      id = R.id.item_thumbnail;
      AppCompatImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // toolbarItem is the CardView with id item_root.
      id = R.id.item_root;
      CardView toolbarItem = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItem == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // toolbarTitle reads the item_price view, not a title.
      id = R.id.item_price;
      ProductSanW700TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.item_additional_info;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.item_info;
      ProductSanW400TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.item_title;
      ProductSanW700TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root for the cast.
      return new TmpLayoutBinding((ConstraintLayout) rootView, description, title, toolbarGuideline,
          toolbarIcon, toolbarItem, toolbarLayout, toolbarTitle, tv, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
