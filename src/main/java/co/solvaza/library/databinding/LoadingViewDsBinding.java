package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.R;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * A view binding class for the root of the layout file loading_view_ds.xml.
 * <p>
 * Instances are created by the inflate and bind methods. For example:
 * <pre><code>
 * void onCreate(Bundle savedInstanceState) {
 *   super.onCreate(savedInstanceState);
 *   // ...
 *   LoadingViewDsBinding binding = LoadingViewDsBinding.inflate(getLayoutInflater());
 *   setContentView(binding.getRoot()); // Pass binding.getRoot() to setContentView.
 * }
 * </code></pre>
 */
public final class LoadingViewDsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View imageBackground;

  /**
   * layout is the same object as rootView. layout and spinKit are accepted but not stored.
   */
  public LoadingViewDsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull View imageBackground, @NonNull RelativeLayout layout,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageBackground = imageBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewDsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.loading_view_ds, null, false));
  }

  @NonNull
  public static LoadingViewDsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Resource ids differ from field names: btn_close feeds closeButton and img_background feeds
      // imageBackground.
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_background;
      View imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      // This cast sits between the lookups. A missing btn_close or img_background is reported
      // first. With both present, a wrong root type throws ClassCastException before spin_kit is
      // checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // layout is passed twice, as the root and as the layout parameter.
      return new LoadingViewDsBinding(layout, closeButton, imageBackground,
          layout, spinKit);
    }
    // id is the last one assigned, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
