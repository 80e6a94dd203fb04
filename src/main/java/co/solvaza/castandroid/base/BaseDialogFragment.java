/*
 * Base dialog fragment that shows a full-screen translucent loading view and keeps named child
 * fragments across state saves. maintainFragmentList maps a key to a FragmentMaintain that holds a
 * fragment and a creator. onCreate restores each fragment from the saved bundle through the child
 * FragmentManager. onSaveInstanceState writes back only the fragments that are currently added.
 * onViewCreated sets up the loading dialog when the instance is a LoadingDialogFragment.
 */
package co.solvaza.castandroid.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.customViews.LoadingDialogFragment;
import co.solvaza.castandroid.objects.FragmentMaintain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Each key doubles as the bundle key used by putFragment and getFragment, so keys must be
     * distinct.
     */
    public HashMap<String, FragmentMaintain> maintainFragmentList = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent full-screen theme without a title bar, set in onCreate so that it applies
        // before the dialog is built.
        this.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
        // The loading entry starts with no fragment; its creator can build a new
        // LoadingDialogFragment.
        this.maintainFragmentList.put("LoadingDialogFragment", new FragmentMaintain((Fragment) null, LoadingDialogCreator.creator));
        // Loops over a snapshot copy of the keys rather than the live key set.
        Iterable<String> keys = CollectionsKt.toList(this.maintainFragmentList.keySet());
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            if (this.maintainFragmentList.get(key) != null) {
                FragmentMaintain maintain = this.maintainFragmentList.get(key);
                if (maintain != null) {
                    Bundle bundle;
                    // With no saved state an empty bundle is used, so getFragment finds no key,
                    // returns null and the entry stays empty.
                    if (savedInstanceState == null) {
                        bundle = new Bundle();
                    } else {
                        bundle = savedInstanceState;
                    }

                    // Replaces whatever fragment the entry held, with null if nothing was saved
                    // under the key.
                    maintain.setFragment(this.getChildFragmentManager().getFragment(bundle, key));
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Every subclass gets the loading_view layout unless it overrides this method.
        return View.inflate(this.getContext(), R.layout.loading_view, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        Iterable<String> keys = CollectionsKt.toList(this.maintainFragmentList.keySet());
        ArrayList<String> addedKeys = new ArrayList<>();

        // only fragments that are currently added get saved
        for (String key : keys) {
            boolean added;
            if (this.maintainFragmentList.get(key) != null) {
                FragmentMaintain maintain = this.maintainFragmentList.get(key);
                Fragment fragment;
                if (maintain != null && (fragment = maintain.getFragment()) != null) {
                    added = fragment.isAdded();
                } else {
                    added = false;
                }
            } else {
                added = false;
            }

            if (added) {
                addedKeys.add(key);
            }
        }

        for (String key : addedKeys) {
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            FragmentMaintain maintain = this.maintainFragmentList.get(key);
            Fragment fragment;
            if (maintain != null) {
                fragment = maintain.getFragment();
            } else {
                fragment = null;
            }

            // Keys in addedKeys were checked for a non-null, added fragment in the loop above, so
            // this check holds while the map is unchanged.
            Intrinsics.checkNotNull(fragment);
            // Saved under the same key that onCreate later reads back.
            childFragmentManager.putFragment(outState, key, fragment);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        try {
            // Only a LoadingDialogFragment passes this cast. For other subclasses it throws
            // ClassCastException, the catch prints it and the rest of the block is skipped.
            LoadingDialogFragment loadingFragment = (LoadingDialogFragment) this;
            Activity activity = loadingFragment.getActivity();
            AppCompatTextView titleView;
            if (activity != null) {
                // Searches the host activity's views, not the dialog's own; when nothing is found,
                // titleView is null and no text is set.
                titleView = (AppCompatTextView) activity.findViewById(R.id.tv_title_loading_id);
            } else {
                titleView = null;
            }

            // The loading dialog cannot be dismissed by the user.
            loadingFragment.setCancelable(false);
            if (titleView != null) {
                titleView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Function0 that returns a new LoadingDialogFragment on each call; the single creator instance
     * is shared by every BaseDialogFragment.
     */
    public static final class LoadingDialogCreator extends Lambda implements Function0 {
        public static final LoadingDialogCreator creator = new LoadingDialogCreator();

        public LoadingDialogCreator() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new LoadingDialogFragment();
        }
    }
}
