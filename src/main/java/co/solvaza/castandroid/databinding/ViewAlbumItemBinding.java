/*
 * Turns the album item layout into a binding object. inflate builds the view tree and passes it to
 * bind, which checks that the card, the image and both title views are present before wrapping the
 * root ConstraintLayout.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.R;

public final class ViewAlbumItemBinding implements ViewBinding {
  /**
   * Root of the inflated item; getRoot returns this same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ViewAlbumItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView image, @NonNull ProductSanW700TextView subtitleTxt,
      @NonNull ProductSanW400TextView titleTxt) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree stays unattached and the root's layout_
    // attributes are not applied until a container adds it.
    View root = inflater.inflate(R.layout.view_album_item, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewAlbumItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found; a missing
    // image leaves it at R.id.image.
    int id;
    missingId: {
      id = R.id.layoutCTA;
      CardView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitleTxt;
      ProductSanW700TextView subtitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      ProductSanW400TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewAlbumItemBinding((ConstraintLayout) rootView, parent, image, subtitleTxt,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
