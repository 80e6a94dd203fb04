/*
 * View binding for the album video list layout. inflate parses the layout without a parent and
 * passes the root to bind. bind requires four children, wraps the toolbar child in its own binding
 * and constructs the instance. Only the root, content layout and recycler view are kept as fields;
 * the secondary layout and toolbar are checked for but not stored.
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

public final class ActivityAlbumVideoListBinding implements ViewBinding {
  
  @NonNull
  public final RelativeLayout rootView;
  
  @NonNull
  public final LinearLayout contentLayout;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  public ActivityAlbumVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout secondaryLayout, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }
  
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must attach getRoot() to a container.
    return bind(inflater.inflate(R.layout.activity_album_video_list, null, false));
  }

  @NonNull
  public static ActivityAlbumVideoListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it names the view that was not found. For
    // example, if albumVideoList is absent, the exception reports that entry's resource name.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.albumVideoList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // A layout whose root is not a RelativeLayout fails here with ClassCastException.
      return new ActivityAlbumVideoListBinding((RelativeLayout) rootView, contentLayout,
          recyclerView, secondaryLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
