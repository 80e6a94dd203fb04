/*
 * Binds the cast device dialog layout. inflate creates an unattached tree, and bind looks up the
 * refresh button, device list, empty-state layout, swipe layout and two title views in a fixed
 * order. The first one that is absent stops the lookups and becomes a NullPointerException naming
 * its resource; when all six exist, the root ConstraintLayout is wrapped in a new binding.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;

import co.solvaza.castandroid.R;

public final class ViewCastDevicesBinding implements ViewBinding {
  /**
   * The only view the binding holds; getRoot hands it back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ViewCastDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnRefresh, @NonNull RecyclerView deviceList,
      @NonNull LinearLayout emptyLayout, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull ProductSanW400TextView titleDialog, @NonNull ProductSanW400TextView titleEmptyView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCastDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.view_cast_devices, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewCastDevicesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // constructor call.
    missingId: {
      id = R.id.btnRefresh;
      AppCompatImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The order of checks decides which id is reported when several views are missing: with both
      // swipeLayout and titleDialog absent, only swipeLayout is named.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      ProductSanW400TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.titleEmptyView;
      ProductSanW400TextView titleEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (titleEmptyView == null) {
        break missingId;
      }

      return new ViewCastDevicesBinding((ConstraintLayout) rootView, btnRefresh, deviceList,
          emptyLayout, swipeLayout, titleDialog, titleEmptyView);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
