/*
 * Looks up the views of the activity_photo_list layout by id and keeps the root, the header layout
 * and the photo RecyclerView. inflate creates the layout with no parent and hands its root to
 * bind. bind checks four child ids in order, binds the nested toolbar with ViewToolbarBinding, and
 * throws on the first id it cannot find.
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

public final class ActivityPhotoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView photoList;

  public ActivityPhotoListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout frameLayout2,
      @NonNull RecyclerView photoList, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_photo_list, null, false));
  }

  @NonNull
  public static ActivityPhotoListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break exits with the id of the missing view. For
    // example, a layout without R.id.photoList passes the first two checks and then throws naming
    // photoList's resource.
    missingId: {
      id = R.id.contentLayout;
      // The field called headerLayout comes from R.id.contentLayout.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      LinearLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPhotoListBinding((RelativeLayout) rootView, headerLayout, frameLayout2,
          photoList, binding_toolbar);
    }
    // The message carries the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
