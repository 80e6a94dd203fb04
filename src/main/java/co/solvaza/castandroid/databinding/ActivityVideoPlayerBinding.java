/*
 * Binds the inflated video player layout after checking that each required child view exists. bind
 * casts the root to RelativeLayout and looks up ten children by id with
 * ViewBindings.findChildViewById, in a fixed order. It leaves the labeled block at the first
 * lookup that returns null and reports that id's resource name in a NullPointerException. The
 * constructor receives every child but stores only the root, so getRoot is the only view reachable
 * from an instance. inflate inflates the layout with no parent and passes the result to bind.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.R;

/**
 * Holds only the root of the video player layout; bind checks the child views but does not keep
 * them.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Takes each child found by bind, but assigns only rootView; bind passes the same RelativeLayout
   * as both rootView and rootLayout.
   */
  public ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout controllers, @NonNull TextView currentPos,
      @NonNull ProgressBar progressBar, @NonNull ImageButton startButton,
      @NonNull ImageView thumbnail, @NonNull SeekBar timeSb, @NonNull TextView timeTv,
      @NonNull Toolbar toolbar, @NonNull VideoView videoView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and attachToRoot false, so the caller must add the
    // returned root to a view hierarchy itself.
    return bind(inflater.inflate(R.layout.activity_video_player, null, false));
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException rather than the missing-view exception.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.controllers;
      RelativeLayout controllers = ViewBindings.findChildViewById(rootView, id);
      if (controllers == null) {
        break missingId;
      }

      id = R.id.currentPos;
      TextView currentPos = ViewBindings.findChildViewById(rootView, id);
      if (currentPos == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startButton;
      ImageButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.timeSb;
      SeekBar timeSb = ViewBindings.findChildViewById(rootView, id);
      if (timeSb == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all ten lookups return a view.
      return new ActivityVideoPlayerBinding(rootLayout, rootLayout, bottomLayout, controllers,
          currentPos, progressBar, startButton, thumbnail, timeSb, timeTv, toolbar, videoView);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; if only thumbnail
    // is absent, id is R.id.thumbnail and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
