/*
 * Binds the view_review_request_3 layout with the same seven lookups, in the same order and with
 * the same ids, as the review request 2 binding; apart from the class, only the inflated layout
 * resource differs. bind stops at the first missing child and reports its resource name. Otherwise
 * it casts the root to ConstraintLayout and builds the binding, which keeps only root.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.R;

public final class ViewReviewRequest3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Seven child views are passed in but none is kept; a caller needing one has to find it again
   * from root.
   */
  public ViewReviewRequest3Binding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout deleteTextBtn, @NonNull RelativeLayout deleteTextBtn1,
      @NonNull ImageView four_stars, @NonNull ProductSanW700TextView txtRate,
      @NonNull RelativeLayout waitingForReview, @NonNull RelativeLayout waitingForReview1,
      @NonNull LinearLayout waitingForReview2) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewReviewRequest3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the caller attaches the returned root itself.
    return bind(inflater.inflate(R.layout.view_review_request_3, null, false));
  }

  @NonNull
  public static ViewReviewRequest3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If negative_button is missing, the error names it even when every later view is absent
      // too, since each null check breaks out before the next lookup.
      id = R.id.negative_button;
      RelativeLayout deleteTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextBtn == null) {
        break missingId;
      }

      id = R.id.positive_button;
      RelativeLayout deleteTextBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextBtn1 == null) {
        break missingId;
      }

      id = R.id.fourStars;
      ImageView four_stars = ViewBindings.findChildViewById(rootView, id);
      if (four_stars == null) {
        break missingId;
      }

      id = R.id.txtRate;
      ProductSanW700TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.waitingForReview;
      RelativeLayout waitingForReview = ViewBindings.findChildViewById(rootView, id);
      if (waitingForReview == null) {
        break missingId;
      }

      id = R.id.waitingForReview1;
      RelativeLayout waitingForReview1 = ViewBindings.findChildViewById(rootView, id);
      if (waitingForReview1 == null) {
        break missingId;
      }

      id = R.id.waitingForReview2;
      LinearLayout waitingForReview2 = ViewBindings.findChildViewById(rootView, id);
      if (waitingForReview2 == null) {
        break missingId;
      }

      return new ViewReviewRequest3Binding((ConstraintLayout) rootView, deleteTextBtn,
          deleteTextBtn1, four_stars, txtRate, waitingForReview, waitingForReview1,
          waitingForReview2);
    }
    // id holds the last id assigned before the break, which is always the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
