/*
 * Wraps the inflated view_music_ads_item layout so callers reach its root FrameLayout through
 * fields. inflate creates the view tree and hands it to bind, which checks the view for null,
 * casts it to FrameLayout and returns the binding.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import co.solvaza.castandroid.R;

public final class ViewMusicAdsItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout layout;

  public ViewMusicAdsItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewMusicAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_music_ads_item, null, false));
  }

  @NonNull
  public static ViewMusicAdsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout rootView32 = (FrameLayout) rootView;
    // No child lookup happens here: layout and root end up as the same FrameLayout instance, so
    // either field reaches the one view.
    FrameLayout layout = rootView32;

    return new ViewMusicAdsItemBinding((FrameLayout) rootView, layout);
  }
}
