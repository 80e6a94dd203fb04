/*
 * Implements the YouTube cast binding and keeps the cast button in step with the view model.
 * mapBindings gathers the views once into a 19-slot array, using sViewsWithIds for views found by
 * id. The constructor then marks everything dirty and requests a rebind. setViewModel and changes
 * to the two observed fields (isBusy and streamUrls) set bits in mDirtyFlags under the object's
 * lock. executeBindings copies and clears those bits, re-registers listeners on the current
 * model's fields, and sets the cast button's icon and enabled state from whether streamUrls holds
 * any entries.
 */
package co.solvaza.castandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.solvaza.castandroid.customViews.YoutubeWebView;
import co.solvaza.castandroid.views.youtube.YoutubeViewModel;

import com.andexert.library.RippleView;

import java.util.HashMap;

import unnamed.StreamUrl;
import co.solvaza.castandroid.R;

public class ActivityYoutubeCastBindingImpl extends ActivityYoutubeCastBinding {

    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1 are not listed; the
     * constructor clears the tags of the views in those slots, the root layout and castBtn.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 0x1 isBusy, 0x2 discoverNewObservables, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = -1L;
    static {
        // Slot numbers must match the casts in the private constructor; for example, slot 2 goes
        // to ViewToolbarBinding.bind and slot 17 is cast to LinearLayout as castLayout.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.menuLayout, 5);
        sViewsWithIds.put(R.id.exitLayout, 6);
        sViewsWithIds.put(R.id.exitIcon, 7);
        sViewsWithIds.put(R.id.vipLayout, 8);
        sViewsWithIds.put(R.id.vipIcon, 9);
        sViewsWithIds.put(R.id.twitterLayout, 10);
        sViewsWithIds.put(R.id.twitterIcon, 11);
        sViewsWithIds.put(R.id.igLayout, 12);
        sViewsWithIds.put(R.id.igIcon, 13);
        sViewsWithIds.put(R.id.fbLayout, 14);
        sViewsWithIds.put(R.id.fbIcon, 15);
        sViewsWithIds.put(R.id.fakeMenuBar, 16);
        sViewsWithIds.put(R.id.secondaryLayout, 17);
        sViewsWithIds.put(R.id.contentLayout, 18);
    }

    public ActivityYoutubeCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest index used, 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityYoutubeCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching localFieldId 0 and 1 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (RippleView) bindings[6]
            , (RippleView) bindings[14]
            , (RippleView) bindings[12]
            , (RippleView) bindings[10]
            , (RippleView) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[9]
            , (LinearLayout) bindings[5]
            , (Space) bindings[16]
            , (SwipeRefreshLayout) bindings[3]
            , bindings[2] != null ? ViewToolbarBinding.bind((View) bindings[2]) : null
            , (YoutubeWebView) bindings[4]
            );
        // The binding tags on castBtn and the root layout are cleared after lookup, and the root
        // is then tagged with this binding.
        this.castBtn.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit set makes the first executeBindings set up the cast
        // button even before a model arrives; with a null model castEnabled works out to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR is enough, because 0x8 alone passes the 0xf test in
            // executeBindings and reloads everything.
            mDirtyFlags = 0x8L;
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
        // Id 1 is the viewModel variable; any other id returns false, so the caller learns that
        // the variable was not taken.
        if (1 == variableId) {
            setViewModel((YoutubeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YoutubeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself as replaced; the lock keeps this from racing with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x4L;
        }
        // Listeners for property id 1 are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isBusy, 1 for streamUrls;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBusy((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDiscoverNewObservables((ObservableField<HashMap<Integer, StreamUrl>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBusy(ObservableField<Boolean> ViewModelIsBusy, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework that the binding is now dirty and needs a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscoverNewObservables(ObservableField<HashMap<Integer, StreamUrl>> ViewModelDiscoverNewObservables, int fieldId) {
        // Only a whole-field change, field id 0, sets the 0x2 bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change arriving during the update
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelIsBusyGet = null;
        HashMap<Integer, StreamUrl> viewModelDiscoverNewObservablesGet = null;
        YoutubeViewModel viewModel = mViewModel;

        // 0xf covers all four dirty bits, so any change reloads both fields.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<Boolean> viewModelIsBusy = null;
            ObservableField<HashMap<Integer, StreamUrl>> viewModelDiscoverNewObservables = null;
            // With no model, both locals stay null and updateRegistration below drops the
            // listeners held on the previous model's fields.
            if (viewModel != null) {
                viewModelIsBusy = viewModel.isBusy;
                viewModelDiscoverNewObservables = viewModel.streamUrls;
            }
            // These slot numbers must match the cases in onFieldChange, or a change would set the
            // wrong dirty bit.
            updateRegistration(0, viewModelIsBusy);
            updateRegistration(1, viewModelDiscoverNewObservables);

            if (viewModelIsBusy != null) {
                // read viewModel.isBusy
                viewModelIsBusyGet = viewModelIsBusy.get();
            }
            if (viewModelDiscoverNewObservables != null) {
                // read viewModel.discoverNewObservables
                viewModelDiscoverNewObservablesGet = viewModelDiscoverNewObservables.get();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // the cast button is enabled only while some entries have been discovered
            boolean castEnabled = ViewDataBinding.safeUnbox(viewModelDiscoverNewObservablesGet != null
                    ? Boolean.valueOf(!viewModelDiscoverNewObservablesGet.isEmpty()) : null);
            this.castBtn.setImageResource(castEnabled ? R.drawable.ic_cast_enabled : R.drawable.ic_cast_normal);
            this.castBtn.setEnabled(castEnabled);
        }
    }
}
