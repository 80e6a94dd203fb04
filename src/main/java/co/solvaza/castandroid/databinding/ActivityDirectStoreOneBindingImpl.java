/*
 * Implementation of the direct store binding that holds no bound variables or observed fields. The
 * constructor maps the layout's views into slots, passes them to the parent and marks the binding
 * dirty. executeBindings only clears that flag.
 */
package co.solvaza.castandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public class ActivityDirectStoreOneBindingImpl extends ActivityDirectStoreOneBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills, and the slot decides which
        // constructor argument a view becomes. For example, continueButton goes to slot 7 and is
        // passed as the ripple view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.termPolicy, 2);
        sViewsWithIds.put(R.id.rippleAnimation, 3);
        sViewsWithIds.put(R.id.rvButtons, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.continueButton, 7);
    }
    /**
     * Starts with all bits set; invalidateAll narrows it to the single bit 0x1 and executeBindings
     * resets it to 0. So hasPendingBindings is true from construction until the first execution.
     */
    public long mDirtyFlags = -1L;

    public ActivityDirectStoreOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indices 0 to 7. Slots 0 and 1 are not in the id map; they
        // come from view tags, which the constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityDirectStoreOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (RippleView) bindings[7]
            , (LottieAnimationView) bindings[3]
            , bindings[2] != null ? LayoutTermPolicyBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[6]
            , (ProductSanW400TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
