/*
 * View binding for the main screen layout. inflate parses the layout without a parent and passes
 * the root to bind. bind checks for each required child in a fixed order, stops at the first
 * absent one and reports it; otherwise it casts the root to ConstraintLayout and builds the
 * binding. Every field is final and set once in the constructor, and getRoot returns the same root
 * that was bound.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * bind fails unless all 22 required child views are present under the root.
 */
public final class ActivityMainBinding implements ViewBinding {
  
  /**
   * This is the layout's root, cast in bind; a layout whose root is any other class fails there
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;
  
  @NonNull
  public final ProductSanW400TextView headerTextView;
  
  @NonNull
  public final LinearLayout contentLayout;
  
  @NonNull
  public final LottieAnimationView loadingAnimation;
  
  @NonNull
  public final AppCompatImageView iconView;
  
  @NonNull
  public final CardView cardView;
  
  @NonNull
  public final LinearLayout actionLayout;
  
  @NonNull
  public final FrameLayout frameLayout;
  
  @NonNull
  public final ProductSanW700TextView boldTitleView;
  
  @NonNull
  public final ProductSanW400TextView labelView;
  
  @NonNull
  public final TextView adHeadline;
  
  /**
   * Stores eleven of the 22 child views. The rest are required by bind yet reachable only through the
   * view tree.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductSanW400TextView headerTextView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout secondaryLayout, @NonNull LottieAnimationView loadingAnimation,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageView iconView,
      @NonNull CardView cardView, @NonNull LinearLayout actionLayout,
      @NonNull ImageView leftIconView, @NonNull ImageView rightIconView,
      @NonNull FrameLayout frameLayout, @NonNull ImageButton menuButton,
      @NonNull ProductSanW400TextView firstTextView, @NonNull ProductSanW400TextView secondTextView,
      @NonNull ProductSanW400TextView thirdTextView, @NonNull ProductSanW700TextView boldTitleView,
      @NonNull ProductSanW400TextView labelView, @NonNull ProductSanW700TextView subtitleView,
      @NonNull ProductSanW400TextView detailView, @NonNull ImageView topIconView,
      @NonNull ImageView bottomIconView, @NonNull TextView adHeadline) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
    this.iconView = iconView;
    this.cardView = cardView;
    this.actionLayout = actionLayout;
    this.frameLayout = frameLayout;
    this.boldTitleView = boldTitleView;
    this.labelView = labelView;
    this.adHeadline = adHeadline;
  }
  
  @Override
  @NonNull
  public View getRoot() {
    // This is the same view bind received; when created through inflate, it has no parent until
    // the caller attaches it.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent with attachToRoot false means the root's layout params from XML are
    // not resolved against any container, and the caller must attach the view.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a check breaks out, the resource
    // name built after the block names exactly that view.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception.
    missingId: {
      // Lookups search rootView's descendants, not rootView itself. A view found under the id but
      // of another class fails with ClassCastException rather than the missing-view error.
      id = R.id.headerTextView;
      ProductSanW400TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // Order matters for diagnostics: if both backButton and menuButton are absent, only
      // backButton is reported, because it is checked first.
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.leftIconView;
      ImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftIconView == null) {
        break missingId;
      }

      id = R.id.rightIconView;
      ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      ProductSanW400TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      ProductSanW400TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      ProductSanW400TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.boldTitleView;
      ProductSanW700TextView boldTitleView = ViewBindings.findChildViewById(rootView, id);
      if (boldTitleView == null) {
        break missingId;
      }

      id = R.id.labelView;
      ProductSanW400TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      ProductSanW700TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detailView;
      ProductSanW400TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.topIconView;
      ImageView topIconView = ViewBindings.findChildViewById(rootView, id);
      if (topIconView == null) {
        break missingId;
      }

      id = R.id.bottomIconView;
      ImageView bottomIconView = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconView == null) {
        break missingId;
      }

      // The XML id ad_headline is referenced with its underscore; only the Java field name is
      // camel-cased.
      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      // The found views are passed in the order the constructor declares. Swapping two arguments
      // of the same type, such as the ProductSanW400TextView ones, would compile and bind the
      // wrong view.
      return new ActivityMainBinding((ConstraintLayout) rootView, headerTextView, contentLayout,
          secondaryLayout, loadingAnimation, backButton, iconView, cardView, actionLayout,
          leftIconView, rightIconView, frameLayout, menuButton, firstTextView, secondTextView,
          thirdTextView, boldTitleView, labelView, subtitleView, detailView, topIconView,
          bottomIconView, adHeadline);
    }
    // getResourceName yields the full package:type/entry form, so a missing header gives a message
    // ending in id/headerTextView, preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore see a NullPointerException for a missing view, not a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
