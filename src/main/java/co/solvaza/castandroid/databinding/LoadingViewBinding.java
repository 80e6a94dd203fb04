/*
 * View binding for the loading overlay. bind requires the title text and the progress view, in
 * that order, then wraps the root ConstraintLayout that getRoot returns. A missing child raises
 * NullPointerException naming its resource id.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import co.solvaza.castandroid.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LoadingViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView content,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the overlay to a container.
    return bind(inflater.inflate(R.layout.loading_view, null, false));
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The title text is found under loadingTitleTextView, and the progress view under
      // materialProgressView.
      id = R.id.loadingTitleTextView;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.materialProgressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new LoadingViewBinding((ConstraintLayout) rootView, content, progressView);
    }
    // Reached only when a lookup broke out, so id is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
