/*
 * Binds the view_native_ads_cast layout, whose root must be a CardView containing a FrameLayout
 * with id adContainer; inflate creates the tree without a parent and bind performs the single
 * lookup.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.solvaza.castandroid.R;

public final class ViewNativeAdsCastBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Exposed to callers as the child container; bind guarantees it is non-null whenever a binding
   * exists.
   */
  @NonNull
  public final FrameLayout adContainer;

  public ViewNativeAdsCastBinding(@NonNull CardView root, @NonNull FrameLayout adContainer) {
    this.root = root;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewNativeAdsCastBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_native_ads_cast, null, false));
  }

  @NonNull
  public static ViewNativeAdsCastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new ViewNativeAdsCastBinding((CardView) rootView, adContainer);
    }
    // Reached only when the adContainer lookup returned null; the resource name of that id goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
