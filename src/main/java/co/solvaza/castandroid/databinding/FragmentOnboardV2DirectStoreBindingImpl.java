/*
 * Concrete binding for the second onboarding store layout. The constructor collects the views with
 * ids into a thirteen-slot array through mapBindings, passes them to the abstract parent in its
 * parameter order, and marks the binding dirty. With no variables or observed fields, a rebind
 * only resets the dirty flag to zero.
 */
package co.solvaza.castandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.customViews.RobotoW400TextView;
import co.solvaza.castandroid.customViews.RobotoW700TextView;

import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public class FragmentOnboardV2DirectStoreBindingImpl extends FragmentOnboardV2DirectStoreBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 2 to 12. Slots 0 and 1 are read by the constructor as ConstraintLayouts,
        // and the array size of 13 leaves room for index 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.termPolicy, 2);
        sViewsWithIds.put(R.id.ctlBottom, 3);
        sViewsWithIds.put(R.id.ctlFooter, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.contentScrollView, 6);
        sViewsWithIds.put(R.id.descriptionText, 7);
        sViewsWithIds.put(R.id.productsRecyclerview, 8);
        sViewsWithIds.put(R.id.productRecyclerview, 9);
        sViewsWithIds.put(R.id.includingVipTitle, 10);
        sViewsWithIds.put(R.id.skipButton, 11);
        sViewsWithIds.put(R.id.continueButton, 12);
    }

    public FragmentOnboardV2DirectStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentOnboardV2DirectStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, continueButton at 12 becomes
        // rippleView, includingVipTitle at 10 becomes titleText, and skipButton at 11 becomes
        // footerText. productRecyclerview at 9 is passed before productsRecyclerview at 8.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[6]
            , (RippleView) bindings[12]
            , (RobotoW700TextView) bindings[10]
            , (RelativeLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , bindings[2] != null ? LayoutTermPolicyBinding.bind((View) bindings[2]) : null
            , (CoordinatorLayout) bindings[3]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[8]
            , (RobotoW400TextView) bindings[7]
            , (RobotoW700TextView) bindings[11]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Called last, so the views and the root tag are set up before the first rebind is
        // requested.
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
            // Any nonzero flag counts as pending, including the starting all-ones value and the 1
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, so callers always get true back.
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
            // Clearing the flag is the whole rebind, since this class holds no variables to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
