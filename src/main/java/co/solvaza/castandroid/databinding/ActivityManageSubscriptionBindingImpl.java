/*
 * Concrete binding for activity_manage_subscription with no variables or expressions to evaluate.
 * The constructor collects views by id into an array via mapBindings and the static id table,
 * hands them to the parent constructor in its parameter order, then marks the binding dirty and
 * requests a rebind. mDirtyFlags is the only state and is read and written inside synchronized
 * blocks: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package co.solvaza.castandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.customViews.ProductSanW400TextView;
import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public class ActivityManageSubscriptionBindingImpl extends ActivityManageSubscriptionBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so
        // the ids use slots 1 to 15; for example R.id.backButtonText is slot 6, which becomes the
        // backButton field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 1);
        sViewsWithIds.put(R.id.detailView, 2);
        sViewsWithIds.put(R.id.subscriptionContent, 3);
        sViewsWithIds.put(R.id.textView21, 4);
        sViewsWithIds.put(R.id.listView, 5);
        sViewsWithIds.put(R.id.backButtonText, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.textView17, 8);
        sViewsWithIds.put(R.id.textView16, 9);
        sViewsWithIds.put(R.id.manageSubscriptionTextView, 10);
        sViewsWithIds.put(R.id.textView22, 11);
        sViewsWithIds.put(R.id.restoreTransactionsTextView, 12);
        sViewsWithIds.put(R.id.textView23, 13);
        sViewsWithIds.put(R.id.dividerLine, 14);
        sViewsWithIds.put(R.id.textView24, 15);
    }

    public ActivityManageSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root slot plus the 15 id slots. The null argument means no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityManageSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter list, not slot order. For
        // example, bindings[2] (R.id.detailView) becomes txtNoActiveSubs, and bindings[14]
        // (R.id.dividerLine) becomes divider.
        super(bindingComponent, root, 0
            , (ProductSanW700TextView) bindings[6]
            , (RippleView) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[14]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (RippleView) bindings[10]
            , (RippleView) bindings[12]
            , (ProductSanW700TextView) bindings[9]
            , (ProductSanW700TextView) bindings[8]
            , (ProductSanW400TextView) bindings[4]
            , (ProductSanW700TextView) bindings[11]
            , (ProductSanW700TextView) bindings[13]
            , (ProductSanW400TextView) bindings[15]
            , (ProductSanW400TextView) bindings[2]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs once super returns, so this call lowers the flag from
        // all bits set to 0x1 and requests the first rebind.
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
        // This layout has no variables, so any id and value are reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count passed up is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, a rebind only clears the dirty flag, and hasPendingBindings then
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
