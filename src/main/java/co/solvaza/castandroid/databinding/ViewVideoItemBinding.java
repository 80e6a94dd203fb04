/*
 * Binds the video item layout to code. inflate builds the view tree from the layout resource and
 * hands it to bind. bind looks up the card, thumbnail image and title text children by ID and
 * wraps the root in a binding. getRoot returns that root. bind fails fast with a
 * NullPointerException naming the first required child it cannot find.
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
import co.solvaza.castandroid.customViews.ProductSanW400TextView;

public final class ViewVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ViewVideoItemBinding(@NonNull ConstraintLayout root, @NonNull CardView cardThumbnail,
      @NonNull AppCompatImageView imageThumbnail,
      @NonNull ProductSanW400TextView txtTitleVideoItem) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a view hierarchy.
    return bind(inflater.inflate(R.layout.view_video_item, null, false));
  }

  @NonNull
  public static ViewVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing child; the order of checks is card, then image, then title.
    missingId: {
      id = R.id.card_thumbnail;
      CardView cardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      AppCompatImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.txt_title_video_item;
      ProductSanW400TextView txtTitleVideoItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleVideoItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewVideoItemBinding((ConstraintLayout) rootView, cardThumbnail, imageThumbnail,
          txtTitleVideoItem);
    }
    // Reached only after a break; the numeric ID is turned into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
