/*
 * Binds the view_music_item layout. inflate builds the tree with no parent and passes it to bind,
 * which looks up five required children by id and then wraps the root CardView. The lookups run in
 * a fixed order inside a labeled block, and the first one that returns null breaks out. The code
 * after the block turns the id left in id into a resource name for the exception.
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

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.R;

public final class ViewMusicItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Of the six arguments only root is stored; the other five are not kept by this class.
   */
  public ViewMusicItemBinding(@NonNull CardView root, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layout,
      @NonNull ProductSanW400TextView txtArtist, @NonNull ProductSanW700TextView txtTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_music_item, null, false));
  }

  @NonNull
  public static ViewMusicItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was missing; for
    // example, if image and item_container are both absent, id is R.id.image, because the search
    // stops at the first null.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txtArtist;
      ProductSanW400TextView txtArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtArtist == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ProductSanW700TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CardView.
      return new ViewMusicItemBinding((CardView) rootView, guideline, imageView, layout, txtArtist,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
