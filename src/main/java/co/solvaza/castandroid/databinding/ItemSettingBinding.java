/*
 * View binding for a settings list row. inflate creates the row from its layout with no parent.
 * bind then resolves five children by id, in order: the card, guideline, icon, item container and
 * name text. The first lookup that returns null ends the block, and bind throws
 * NullPointerException with that view's resource name. Otherwise the binding is built around the
 * root ConstraintLayout, which getRoot returns.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView linearLayout,
      @NonNull Guideline mGuideline, @NonNull AppCompatImageView settingImageView,
      @NonNull ConstraintLayout settingItem,
      @NonNull ProductSanW700TextView settingNameTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_setting, null, false));
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of the labeled block skips the return, so control reaches the throw only
    // through a failed lookup.
    missingId: {
      // The card is looked up under layoutCTA, although the parameter is named linearLayout.
      id = R.id.layoutCTA;
      CardView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mGuideline;
      Guideline mGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mGuideline == null) {
        break missingId;
      }

      id = R.id.settingImageView;
      AppCompatImageView settingImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingImageView == null) {
        break missingId;
      }

      // findChildViewById returns the first match among the root's descendants, so this row relies
      // on item_container naming a single view within it.
      id = R.id.item_container;
      ConstraintLayout settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.settingNameTextView;
      ProductSanW700TextView settingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingNameTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemSettingBinding((ConstraintLayout) rootView, linearLayout, mGuideline,
          settingImageView, settingItem, settingNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
