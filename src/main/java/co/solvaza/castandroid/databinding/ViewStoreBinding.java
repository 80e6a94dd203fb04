/*
 * Binds the view_store layout: a NestedScrollView root holding an included term-policy section and
 * a RecyclerView. bind finds the included view and wraps it in its own LayoutTermPolicyBinding,
 * then finds the list. It throws with the resource name of the first id not found.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.R;

public final class ViewStoreBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final LayoutTermPolicyBinding termPolicy;

  public ViewStoreBinding(@NonNull NestedScrollView root,
      @NonNull LayoutTermPolicyBinding termPolicy, @NonNull RecyclerView listView) {
    this.root = root;
    this.termPolicy = termPolicy;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_store, null, false));
  }

  @NonNull
  public static ViewStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.termPolicy;
      View termPolicy = ViewBindings.findChildViewById(rootView, id);
      if (termPolicy == null) {
        break missingId;
      }
      // The nested bind runs before listView is checked, so a layout missing listView still has
      // its term-policy section bound before the exception is thrown.
      LayoutTermPolicyBinding termPolicy_ = LayoutTermPolicyBinding.bind(termPolicy);

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ViewStoreBinding((NestedScrollView) rootView, termPolicy_, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
