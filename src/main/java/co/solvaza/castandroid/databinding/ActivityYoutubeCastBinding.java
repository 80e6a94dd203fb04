/*
 * Declares the data-binding contract for the YouTube cast screen: public view fields, a bindable
 * view-model slot and static factories for R.layout.activity_youtube_cast. inflate and bind go
 * through ViewDataBinding with the default binding component and cast the result to this type.
 * setViewModel is left abstract, so the object returned must be a subclass such as
 * ActivityYoutubeCastBindingImpl.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.solvaza.castandroid.customViews.YoutubeWebView;
import co.solvaza.castandroid.views.youtube.YoutubeViewModel;

import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public abstract class ActivityYoutubeCastBinding extends ViewDataBinding {
  /**
   * Written by setViewModel in ActivityYoutubeCastBindingImpl; executeBindings reads it to reach
   * the model's isBusy and streamUrls fields.
   */
  @Bindable
  public YoutubeViewModel mViewModel;

  @NonNull
  public final RippleView exitLayout;

  @NonNull
  public final RippleView fbLayout;

  @NonNull
  public final RippleView igLayout;

  @NonNull
  public final RippleView twitterLayout;

  @NonNull
  public final RippleView vipLayout;

  @NonNull
  public final AppCompatImageView castBtn;

  @NonNull
  public final AppCompatImageView exitIcon;

  @NonNull
  public final AppCompatImageView fbIcon;

  @NonNull
  public final AppCompatImageView igIcon;

  @NonNull
  public final AppCompatImageView twitterIcon;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final YoutubeWebView webView;

  /**
   * header, castLayout, fakeMenuBar and toolbar are accepted but not stored; every other view
   * argument is assigned to the field of the same name.
   */
  public ActivityYoutubeCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, LinearLayout castLayout, RippleView exitLayout, RippleView fbLayout,
      RippleView igLayout, RippleView twitterLayout, RippleView vipLayout,
      AppCompatImageView castBtn, AppCompatImageView exitIcon, AppCompatImageView fbIcon,
      AppCompatImageView igIcon, AppCompatImageView twitterIcon, AppCompatImageView vipIcon,
      LinearLayout menuLayout, Space fakeMenuBar, SwipeRefreshLayout refreshLayout,
      ViewToolbarBinding toolbar, YoutubeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitLayout = exitLayout;
    this.fbLayout = fbLayout;
    this.igLayout = igLayout;
    this.twitterLayout = twitterLayout;
    this.vipLayout = vipLayout;
    this.castBtn = castBtn;
    this.exitIcon = exitIcon;
    this.fbIcon = fbIcon;
    this.igIcon = igIcon;
    this.twitterIcon = twitterIcon;
    this.vipIcon = vipIcon;
    this.menuLayout = menuLayout;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  /**
   * In ActivityYoutubeCastBindingImpl this stores the model, sets the 0x4 dirty bit and schedules
   * a rebind; null is allowed and leaves the cast button disabled.
   */
  public abstract void setViewModel(@Nullable YoutubeViewModel viewModel);

  @NonNull
  public static ActivityYoutubeCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller adds the root to its hierarchy.
    return (ActivityYoutubeCastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_youtube_cast, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_youtube_cast, using the default binding component.
   */
  public static ActivityYoutubeCastBinding bind(@NonNull View view) {
    return (ActivityYoutubeCastBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_youtube_cast);
  }
}
