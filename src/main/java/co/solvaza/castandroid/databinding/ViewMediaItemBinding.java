/*
 * Binds the media item layout. bind requires a CardView under R.id.layoutCTA and an image under
 * R.id.image, then wraps the root ConstraintLayout, so only those two ids can produce the
 * missing-view exception.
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
import co.solvaza.castandroid.R;

public final class ViewMediaItemBinding implements ViewBinding {
  /**
   * The root kept by the binding and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ViewMediaItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_media_item, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewMediaItemBinding bind(@NonNull View rootView) {
    // Left holding R.id.layoutCTA when the card is missing, or R.id.image when only the image is
    // missing.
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

      // The cast fails with ClassCastException if the root is another layout type.
      return new ViewMediaItemBinding((ConstraintLayout) rootView, parent, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
