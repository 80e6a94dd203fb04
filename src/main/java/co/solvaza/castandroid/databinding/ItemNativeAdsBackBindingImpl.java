/*
 * Concrete data binding for the native ad back layout. The static table maps view ids to slots in
 * the array that mapBindings fills from the inflated tree, and the private constructor reads the
 * views from those slots. The layout has no variables, so the dirty flag only tracks whether a
 * rebind is pending. invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package co.solvaza.castandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import co.solvaza.castandroid.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ItemNativeAdsBackBindingImpl extends ItemNativeAdsBackBinding {

    /**
     * Keys are view ids and values are slot indexes in the bindings array. Slot 0 is left for the
     * root, which is why mapBindings is asked for 10 slots for nine ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center, 1);
        sViewsWithIds.put(R.id.mediaView, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.iconLayout, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.contentText, 8);
        sViewsWithIds.put(R.id.heading, 9);
    }

    public ItemNativeAdsBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and puts each view whose id appears in
        // sViewsWithIds into its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemNativeAdsBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of local observed fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ProductSanW400TextView) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (ProductSanW700TextView) bindings[9]
            , (LinearLayout) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (MediaView) bindings[2]
            , (NativeAdView) bindings[0]
            , (ProductSanW700TextView) bindings[7]
            );
        // Clears the plain tag on the root before setRootTag attaches this binding, so the root
        // view can later be resolved back to this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings and hasPendingBindings, so reads and writes of
        // mDirtyFlags do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so executing only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
