/*
 * Looks up the views of the activity_video_list layout by id and keeps the root, the header layout
 * and the video RecyclerView. inflate creates the layout with no parent and passes its root to
 * bind. Unlike the music and photo lists, bind checks and binds the toolbar before it looks for
 * the list. A missing list is therefore reported only after the toolbar has been bound.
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

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView videoList;

  public ActivityVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout frameLayout2,
      @NonNull ViewToolbarBinding toolbar, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_video_list, null, false));
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id in it. For example, if
    // R.id.videoList is absent, ViewToolbarBinding.bind has already run and the exception names
    // videoList's resource.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      LinearLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside ViewToolbarBinding.bind surfaces here, before videoList is checked.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.videoList;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException. The toolbar
      // binding comes before videoList here to match this constructor's parameter order.
      return new ActivityVideoListBinding((RelativeLayout) rootView, headerLayout, frameLayout2,
          binding_toolbar, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
