/*
 * Binds the view_no_connection layout: inflate builds it with no parent, and bind verifies five
 * children under the root ConstraintLayout before wrapping it. Lookups stop at the first missing
 * view, and the thrown message names that view's resource. The constructor keeps only the root, so
 * the two image views and three text views are checked but not held.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;

import co.solvaza.castandroid.R;

public final class ViewNoConnectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Three text arguments are bound from ids with different names: txtPro from titleDialog,
   * txtRetry from titleEmptyView and txtWaring from txtRate.
   */
  public ViewNoConnectionBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnOpenSetting,
      @NonNull ProductSanW400TextView txtPro, @NonNull ProductSanW400TextView txtRetry,
      @NonNull ProductSanW400TextView txtWaring) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_no_connection, null, false));
  }

  @NonNull
  public static ViewNoConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both image views must be present before any text view is checked; if btnClose is absent,
      // the error names btnClose even when later views are missing too.
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOpenSetting;
      AppCompatImageView btnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSetting == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      ProductSanW400TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.titleEmptyView;
      ProductSanW400TextView txtRetry = ViewBindings.findChildViewById(rootView, id);
      if (txtRetry == null) {
        break missingId;
      }

      id = R.id.txtRate;
      ProductSanW400TextView txtWaring = ViewBindings.findChildViewById(rootView, id);
      if (txtWaring == null) {
        break missingId;
      }

      return new ViewNoConnectionBinding((ConstraintLayout) rootView, btnClose, btnOpenSetting,
          txtPro, txtRetry, txtWaring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
