/*
 * Binds the view_review_request_1 layout under a ConstraintLayout root. bind looks up five
 * required views in order: the two button containers, the gift image, the rating text and a
 * waiting layout. It throws a NullPointerException naming the first one missing. The constructor
 * takes all five but stores only root, so callers work through getRoot().
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.R;

public final class ViewReviewRequest1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Parameter names do not match the ids: relativeLayoutBottom comes from negative_button,
   * relativeLayoutFiveStars from positive_button and waitingForReview from waitingForReview1.
   */
  public ViewReviewRequest1Binding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout relativeLayoutBottom,
      @NonNull RelativeLayout relativeLayoutFiveStars, @NonNull ImageView reviewGiftImg,
      @NonNull ProductSanW700TextView txtRate, @NonNull RelativeLayout waitingForReview) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewReviewRequest1Binding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and attachToRoot false, so the returned root is
    // detached and the caller has to add it to a container.
    return bind(inflater.inflate(R.layout.view_review_request_1, null, false));
  }

  @NonNull
  public static ViewReviewRequest1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs R.id.negative_button and R.id.positive_button are also looked up by the review request 2 and 3 bindings
      // under other field names. Each search is confined to its own rootView.
      id = R.id.negative_button;
      RelativeLayout relativeLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBottom == null) {
        break missingId;
      }

      id = R.id.positive_button;
      RelativeLayout relativeLayoutFiveStars = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFiveStars == null) {
        break missingId;
      }

      id = R.id.reviewGiftImg;
      ImageView reviewGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (reviewGiftImg == null) {
        break missingId;
      }

      id = R.id.txtRate;
      ProductSanW700TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.waitingForReview1;
      RelativeLayout waitingForReview = ViewBindings.findChildViewById(rootView, id);
      if (waitingForReview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ViewReviewRequest1Binding((ConstraintLayout) rootView, relativeLayoutBottom,
          relativeLayoutFiveStars, reviewGiftImg, txtRate, waitingForReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
