/*
 * Binds the left-side cast player layout, whose root RelativeLayout also serves as the
 * viewContainer4LeftPlayer container. bind requires the title text view and the Lottie sound wave
 * view, and throws a NullPointerException naming the first one that is missing.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;

import com.airbnb.lottie.LottieAnimationView;
import co.solvaza.castandroid.R;

public final class ViewCastLeftBinding implements ViewBinding {
  /**
   * Root view; the same object is passed as viewContainer4LeftPlayer.
   */
  @NonNull
  public final RelativeLayout rootView;

  public ViewCastLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull ProductSanW400TextView tvTitleControllerMini,
      @NonNull LottieAnimationView viewSoundWave, @NonNull RelativeLayout viewContainer4LeftPlayer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCastLeftBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_cast_left, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewCastLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitleControllerMini;
      ProductSanW400TextView tvTitleControllerMini = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleControllerMini == null) {
        break missingId;
      }

      id = R.id.viewSoundWave;
      LottieAnimationView viewSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (viewSoundWave == null) {
        break missingId;
      }

      // No lookup is made for the container because it is the root itself, so only the two child
      // ids can trigger the error below.
      RelativeLayout viewContainer4LeftPlayer = (RelativeLayout) rootView;

      return new ViewCastLeftBinding((RelativeLayout) rootView, tvTitleControllerMini,
          viewSoundWave, viewContainer4LeftPlayer);
    }
    // Reached only by a break, with id still holding the id of tvTitleControllerMini or of
    // viewSoundWave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
