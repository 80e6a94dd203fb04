/*
 * Abstract DialogFragment base that applies a translucent no-title theme in onCreate, inflates a
 * ViewBinding of its constructor's class in onCreateView, and runs the subclass's setupView from
 * onViewCreated. Like CommonBaseActivity, it keeps named fragments in maintainFragmentList, here
 * through the child fragment manager. onCreate registers "LoadingView" and restores every entry
 * from saved state, and onSaveInstanceState saves the entries currently added. The binding lives
 * from onCreateView until onDestroyView clears it.
 */
package co.solvaza.library.views.base;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import unnamed.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import unnamed.MaintainableFragments;
import co.solvaza.castandroid.objects.FragmentMaintain;
import unnamed.TrackableView;

public abstract class CommonBaseDialogFragment<T extends ViewBinding> extends DialogFragment implements TrackableView, MaintainableFragments {

    /**
     * Computed once, on first read, through DialogTrackingIdFactory.
     */
    public final Lazy trackingId$delegate;

    public final Class<T> clazz;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public T binding;

    public HashMap<String, FragmentMaintain> maintainFragmentList;
    public final boolean useTranslucentStyle;

    @Override
    public int getTrackingId() {
        return ((Number)this.trackingId$delegate.getValue()).intValue();
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.useTranslucentStyle) {
            // setStyle runs in onCreate, before the dialog is built, so the theme takes effect.
            this.setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
        }

        // Added before the restore loop, so a saved LoadingView fragment is picked up too.
        this.maintainFragmentList.put("LoadingView", new FragmentMaintain(null, DialogLoadingViewFactory.INSTANCE));
        for (String key : CollectionsKt.toList(this.maintainFragmentList.keySet())) {
            FragmentMaintain maintained = this.maintainFragmentList.get(key);
            if (maintained != null) {
                // Uses the child fragment manager, as onSaveInstanceState does, so saved keys are
                // found again. Without saved state an empty Bundle is passed and the entry's
                // fragment becomes null.
                maintained.setFragment(this.getChildFragmentManager().getFragment(savedInstanceState == null ? new Bundle() : savedInstanceState, key));
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Replaces any earlier binding each time the view is created.
        binding = (T) AppUtilsKt.inflateBinding(inflater, clazz);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        try {
            // Exceptions from setupView are logged so a failing setup does not crash the dialog.
            this.setupView(savedInstanceState);
        } catch (Exception e) {
            AppUtilsKt.logException(e);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        List<String> keys = CollectionsKt.toList(this.maintainFragmentList.keySet());

        List<String> addedKeys = new ArrayList<>();
        for (String key : keys) {
            boolean added = false;
            if (this.maintainFragmentList.get(key) != null) {
                FragmentMaintain maintained = this.maintainFragmentList.get(key);
                Fragment fragment = maintained != null ? maintained.getFragment() : null;
                added = fragment != null && fragment.isAdded();
            }

            if (added) {
                addedKeys.add(key);
            }
        }

        for (String key : addedKeys) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentMaintain maintained = this.maintainFragmentList.get(key);
            Fragment fragment = maintained != null ? maintained.getFragment() : null;
            // This holds because only keys with an added, non-null fragment were collected above.
            Intrinsics.checkNotNull(fragment);
            fragmentManager.putFragment(outState, key, fragment);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view tree; code must not read
        // binding after this point.
        this.binding = null;
    }

    public CommonBaseDialogFragment(Class<T> classViewBinding) {
        this.clazz = classViewBinding;
        // Always true here, so onCreate always applies the translucent style.
        this.useTranslucentStyle = true;
        this.maintainFragmentList = new HashMap<>();
        this.trackingId$delegate = LazyKt.lazy(DialogTrackingIdFactory.INSTANCE);
    }

    /**
     * The subclass's view setup, run once the view exists.
     */
    public abstract void setupView(Bundle savedInstanceState);
}
