/*
 * Binds the toolbar button layout after checking that its four required children exist; the root
 * must be a ToolbarButton. bind looks each id up in turn with ViewBindings.findChildViewById. It
 * leaves the labeled block at the first null and reports that id's resource name in a
 * NullPointerException. The constructor stores only the root.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.views.customviews.toolbar.ToolbarButton;

import com.airbnb.lottie.LottieAnimationView;
import co.solvaza.castandroid.R;

public final class ButtonToolbarBinding implements ViewBinding {
  @NonNull
  public final ToolbarButton rootView;

  public ButtonToolbarBinding(@NonNull ToolbarButton rootView, @NonNull Button clickableBackground,
      @NonNull LottieAnimationView leftIcon, @NonNull LottieAnimationView rightIcon,
      @NonNull ProductSanW700TextView textTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.button_toolbar, null, false));
  }

  @NonNull
  public static ButtonToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The background button is found under R.id.coverButton and the title under
      // R.id.titleTextView, ids that differ from the parameter names.
      id = R.id.coverButton;
      Button clickableBackground = ViewBindings.findChildViewById(rootView, id);
      if (clickableBackground == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      LottieAnimationView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      LottieAnimationView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      ProductSanW700TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type could throw ClassCastException.
      return new ButtonToolbarBinding((ToolbarButton) rootView, clickableBackground, leftIcon,
          rightIcon, textTitle);
    }
    // id holds the id whose lookup failed; if only the right icon is absent, the message names
    // R.id.rightIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
