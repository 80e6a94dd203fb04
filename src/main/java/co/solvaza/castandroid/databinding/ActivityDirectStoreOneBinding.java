/*
 * Abstract data binding for the direct store layout, exposing its button list, ripple view, term
 * policy sub-binding, list and title view. bind and inflate both go through the library's default
 * binding component with this layout id. That component creates the concrete subclass, and the
 * result is cast back to this type.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public abstract class ActivityDirectStoreOneBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvButtons;

    @NonNull
    public final RippleView rippleView;

    @NonNull
    public final LayoutTermPolicyBinding termPolicyBinding;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ProductSanW400TextView titleView;

    /**
     * The loading animation is accepted here but not kept in a field, so it is reachable only
     * through the view tree.
     */
    public ActivityDirectStoreOneBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvButtons, RippleView rippleView, LottieAnimationView loadingAnimation, LayoutTermPolicyBinding termPolicyBinding, RecyclerView listView, ProductSanW400TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvButtons = rvButtons;
        this.rippleView = rippleView;
        this.termPolicyBinding = termPolicyBinding;
        this.listView = listView;
        this.titleView = titleView;
    }

    public static ActivityDirectStoreOneBinding bind(@NonNull View view) {
        return (ActivityDirectStoreOneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_direct_store_one);
    }

    @NonNull
    public static ActivityDirectStoreOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the root.
        return (ActivityDirectStoreOneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_direct_store_one, null, false, DataBindingUtil.getDefaultComponent());
    }
}
