/*
 * Declares the binding for the exit screen: three public views, plus static factories that inflate
 * or bind R.layout.fragment_exit_app through ViewDataBinding with the default binding component.
 * The constructor stores its populateMain argument as firstText and printText as secondText.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.castandroid.customViews.ProductSanW700TextView;
import co.solvaza.castandroid.R;

public abstract class FragmentExitAppBinding extends ViewDataBinding {
  @NonNull
  public final ProductSanW700TextView firstText;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ProductSanW700TextView secondText;

  public FragmentExitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ProductSanW700TextView populateMain,
      ProductSanW700TextView printText) {
    // FragmentExitAppBindingImpl passes 0 here, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstText = populateMain;
    this.secondText = printText;
  }

  @NonNull
  public static FragmentExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and not attached, so the caller places the root.
    return (FragmentExitAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exit_app, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_exit_app.
   */
  public static FragmentExitAppBinding bind(@NonNull View view) {
    return (FragmentExitAppBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_exit_app);
  }
}
