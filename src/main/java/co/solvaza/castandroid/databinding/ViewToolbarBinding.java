/*
 * Binds the view_toolbar layout, whose root is a ToolbarView. bind checks four children in order
 * (left and right containers, title text, divider) and throws naming the first missing one; the
 * constructor keeps root and divider only.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.views.customviews.toolbarview.ToolbarView;
import co.solvaza.castandroid.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  public final ToolbarView root;

  @NonNull
  public final View divider;

  /**
   * left, right and title are required by bind but not stored, so only divider is available as a
   * child field.
   */
  public ViewToolbarBinding(@NonNull ToolbarView root, @NonNull LinearLayout left,
      @NonNull LinearLayout right, @NonNull ProductSanW700TextView title, @NonNull View divider) {
    this.root = root;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_toolbar, null, false));
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      ProductSanW700TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view class with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ToolbarView; otherwise ClassCastException is
      // thrown after all four lookups succeeded.
      return new ViewToolbarBinding((ToolbarView) rootView, left, right, title, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
