/*
 * Binds the mini playback controller. bind locates a close button, a thumbnail image, two
 * ProgressBars and two text views, then wraps the root ConstraintLayout. The first child missing
 * in that order ends the lookups with a NullPointerException carrying its resource name.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import co.solvaza.castandroid.R;

public final class ViewMiniControllerBinding implements ViewBinding {
  /**
   * Root kept by the binding; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ViewMiniControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCloseControllerMini,
      @NonNull AppCompatImageView imgControllerMini, @NonNull ProgressBar prBarController,
      @NonNull ProgressBar prBarSecondController,
      @NonNull ProductSanW400TextView tvTitleControllerMini,
      @NonNull ProductSanW700TextView tvTimeControllerMini) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller decides where getRoot() is attached.
    View root = inflater.inflate(R.layout.view_mini_controller, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewMiniControllerBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the failure path knows which id came back null.
    int id;
    missingId: {
      id = R.id.btnCloseControllerMini;
      AppCompatImageButton btnCloseControllerMini = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseControllerMini == null) {
        break missingId;
      }

      id = R.id.imgControllerMini;
      AppCompatImageView imgControllerMini = ViewBindings.findChildViewById(rootView, id);
      if (imgControllerMini == null) {
        break missingId;
      }

      // Ids differ from names: R.id.progressBar fills prBarController and R.id.timeSb fills
      // prBarSecondController; both are typed as ProgressBar, so any ProgressBar subclass in the
      // layout fits.
      id = R.id.progressBar;
      ProgressBar prBarController = ViewBindings.findChildViewById(rootView, id);
      if (prBarController == null) {
        break missingId;
      }

      id = R.id.timeSb;
      ProgressBar prBarSecondController = ViewBindings.findChildViewById(rootView, id);
      if (prBarSecondController == null) {
        break missingId;
      }

      // R.id.titleDialog fills tvTitleControllerMini and R.id.txtTitle fills tvTimeControllerMini,
      // with W400 and W700 text view types that must match the layout.
      id = R.id.titleDialog;
      ProductSanW400TextView tvTitleControllerMini = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleControllerMini == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ProductSanW700TextView tvTimeControllerMini = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeControllerMini == null) {
        break missingId;
      }

      return new ViewMiniControllerBinding((ConstraintLayout) rootView, btnCloseControllerMini,
          imgControllerMini, prBarController, prBarSecondController, tvTitleControllerMini,
          tvTimeControllerMini);
    }
    // For example, a layout lacking only timeSb passes the first three checks and fails here with
    // the timeSb resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
