/*
 * Holds the view binding for an onboarding store layout that has no binding variables. The static
 * table tells mapBindings which array slot each view with an id lands in. The constructor hands
 * those slots to the superclass in that class's parameter order. The dirty flag only records
 * whether a rebind is pending, so executeBindings just clears the flag that invalidateAll set.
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
import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public class FragmentOnboardV1DirectStoreBindingImpl extends FragmentOnboardV1DirectStoreBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are not listed here; the constructor reads them as the two
        // ConstraintLayouts. The ids take slots 2 to 9, which fit the array of 10 that the public
        // constructor asks mapBindings to fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.termPolicy, 2);
        sViewsWithIds.put(R.id.continueButton, 3);
        sViewsWithIds.put(R.id.rippleAnimation, 4);
        sViewsWithIds.put(R.id.productsRecyclerview, 5);
        sViewsWithIds.put(R.id.descriptionText, 6);
        sViewsWithIds.put(R.id.productRecyclerview, 7);
        sViewsWithIds.put(R.id.includingVipTitle, 8);
        sViewsWithIds.put(R.id.thirdText, 9);
    }

    public FragmentOnboardV1DirectStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentOnboardV1DirectStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 3
        // (continueButton) goes first as the RippleView. Slot 2 is wrapped with
        // LayoutTermPolicyBinding.bind only when that view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (RippleView) bindings[3]
            , (ProductSanW400TextView) bindings[8]
            , (LottieAnimationView) bindings[4]
            , bindings[2] != null ? LayoutTermPolicyBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[5]
            , (ProductSanW400TextView) bindings[6]
            , (ProductSanW700TextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 1
        // and a rebind is scheduled.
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
        // No variables exist, so resetting the flag is the whole rebind and hasPendingBindings
        // then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
