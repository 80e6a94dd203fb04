/*
 * Looks up the views of the activity_music_list layout by id and exposes the root, the header
 * layout and the music RecyclerView. bind checks four child ids in turn and stops at the first one
 * that is missing. inflate inflates the layout without a parent and passes its root to bind. The
 * nested toolbar is bound through ViewToolbarBinding as part of the same pass.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.solvaza.castandroid.R;

public final class ActivityMusicListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView musicList;

  public ActivityMusicListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout frameLayout2,
      @NonNull RecyclerView musicList, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.musicList = musicList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_music_list, null, false));
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing one.
    // For example, if R.id.secondaryLayout is absent, the thrown exception names that resource.
    missingId: {
      id = R.id.contentLayout;
      // The headerLayout field is found under R.id.contentLayout, not under an id named
      // headerLayout.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      LinearLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.musicList;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMusicListBinding((RelativeLayout) rootView, headerLayout, frameLayout2,
          musicList, binding_toolbar);
    }
    // getResourceName turns the int id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
