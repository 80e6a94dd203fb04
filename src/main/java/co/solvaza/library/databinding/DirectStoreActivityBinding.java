/*
 * Wraps an inflated direct_store_activity layout whose root is a NestedScrollView. inflate builds
 * the view tree, while bind only casts an existing root and keeps no child views.
 */
package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.R;

/**
 * A view binding class for the root of the layout file direct_store_activity.xml, the layout of
 * DirectStoreActivityCommon, which finds its views by id itself.
 */
public final class DirectStoreActivityBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public DirectStoreActivityBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree stays detached, so the caller must
    // attach getRoot() itself.
    return bind(inflater.inflate(R.layout.direct_store_activity, null, false));
  }

  @NonNull
  public static DirectStoreActivityBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the view is not a NestedScrollView.
    return new DirectStoreActivityBinding((NestedScrollView) rootView);
  }
}
