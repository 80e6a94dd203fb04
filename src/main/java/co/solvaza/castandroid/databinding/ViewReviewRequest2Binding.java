/*
 * Binds the view_review_request_2 layout. inflate creates the tree without a parent; bind then
 * checks seven views in a fixed order inside the missingId block. The first null lookup exits the
 * block with id still holding that view's id, which becomes the exception message. When every
 * lookup succeeds, the root is cast to ConstraintLayout and wrapped, and only root is stored.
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

public final class ViewReviewRequest2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Argument names differ from ids: deleteTextBtn is negative_button, deleteTextBtn1 is
   * positive_button and four_stars is fourStars.
   */
  public ViewReviewRequest2Binding(@NonNull ConstraintLayout root,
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
  public static ViewReviewRequest2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_review_request_2, null, false));
  }

  @NonNull
  public static ViewReviewRequest2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The image lookup uses R.id.fourStars, where the review request 1 layout instead requires
      // reviewGiftImg after its two button containers.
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

      // R.id.waitingForReview1 is the ID that the review request 1 binding stores as waitingForReview; here it
      // is bound as waitingForReview1.
      id = R.id.waitingForReview1;
      RelativeLayout waitingForReview1 = ViewBindings.findChildViewById(rootView, id);
      if (waitingForReview1 == null) {
        break missingId;
      }

      // waitingForReview2 is looked up as a LinearLayout while the other two waiting views are
      // RelativeLayouts. The generic result of findChildViewById is cast on assignment, so a view
      // of another type under this id fails with ClassCastException here.
      id = R.id.waitingForReview2;
      LinearLayout waitingForReview2 = ViewBindings.findChildViewById(rootView, id);
      if (waitingForReview2 == null) {
        break missingId;
      }

      return new ViewReviewRequest2Binding((ConstraintLayout) rootView, deleteTextBtn,
          deleteTextBtn1, four_stars, txtRate, waitingForReview, waitingForReview1,
          waitingForReview2);
    }
    // The message carries the resource name rather than the raw number. For example, a missing
    // R.id.waitingForReview2 is reported in its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
