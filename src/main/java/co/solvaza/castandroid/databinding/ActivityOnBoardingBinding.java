/*
 * Declares the data-binding holder for activity_on_boarding, exposing the pager, the indicator
 * container, the next and skip controls and the frame layout as final fields. inflate and bind
 * both go through ViewDataBinding with the default component, which builds the concrete subclass
 * that supplies the views.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.R;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final FrameLayout layoutActivityOnboarding;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final ProductSanW700TextView skipButton;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout indicatorContainer, FrameLayout layoutActivityOnboarding,
      LinearLayout nextButton, ProductSanW700TextView skipButton, ViewPager2 viewPager) {
    // Views arrive already looked up by the subclass, and each is stored once in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorContainer = indicatorContainer;
    this.layoutActivityOnboarding = layoutActivityOnboarding;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached for the caller to place.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of an inflated activity_on_boarding layout for the cast to hold.
   */
  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return (ActivityOnBoardingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_on_boarding);
  }
}
