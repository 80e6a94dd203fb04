/*
 * Base fragment that inflates a view binding of the class given to its constructor, clears that
 * binding when the view is destroyed, and hands view setup to subclasses through setupView. It
 * also keeps a map of tagged child fragments. onSaveInstanceState writes each one that is
 * currently added into the saved bundle through the child fragment manager, and onViewCreated
 * reads them back under the same tag before setupView runs. When destroyed it unregisters itself
 * from EventManager, and its tracking id comes from a lazily computed value.
 */
package co.solvaza.library.views.base;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.managers.EventManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

import unnamed.AppUtilsKt;
import kotlin.Lazy;
import co.solvaza.castandroid.objects.FragmentMaintain;
import unnamed.TrackableView;

public abstract class CommonBaseFragment<T extends ViewBinding> extends Fragment implements TrackableView {

    /**
     * The id is computed on the first getTrackingId call and then kept for this instance.
     */
    public final Lazy idLazy = LazyKt.lazy(FragmentIdFactory.INSTANCE);

    @Override
    public int getTrackingId() {
        // The Lazy is untyped here, so its value is cast to Number and unboxed; FragmentIdFactory
        // supplies an Integer.
        return ((Number) idLazy.getValue()).intValue();
    }

    /**
     * Binding class passed to AppUtilsKt.inflateBinding in onCreateView.
     */
    public final Class<T> bindingClass;
    /**
     * Non-null only between onCreateView and onDestroyView, so subclasses should null-check it
     * when they use it outside that window.
     */
    public T binding;
    /**
     * Maps a tag to a holder of a child fragment reference; the tag is also the key under which
     * that fragment is saved and restored in the instance bundle.
     */
    public HashMap<String, FragmentMaintain> maintainFragmentList = new HashMap<>();

    public CommonBaseFragment(Class<T> clazz) {
        bindingClass = clazz;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Assigned here, before onViewCreated runs, so setupView can read it.
        binding = AppUtilsKt.inflateBinding(inflater, bindingClass);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventManager.INSTANCE.unRegister(this);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the binding does not keep the torn-down view hierarchy
        // reachable.
        binding = null;
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An existing "LoadingView" entry is kept; a new one starts with a null fragment reference
        // before the restore below.
        maintainFragmentList.putIfAbsent("LoadingView", new FragmentMaintain(null, LoadingViewFactory.INSTANCE));
        // The key set is copied to a list first, so the loop walks a snapshot of the tags.
        CollectionsKt.toList(maintainFragmentList.keySet())
            .forEach(tag -> {
                Optional.ofNullable(maintainFragmentList.get(tag))
                        .filter(maintainedFragment -> savedInstanceState != null)
                        .ifPresent(maintainedFragment -> {
                            // Without saved state the listed fragment references are kept as
                            // they are.
                            Bundle savedInstance = Optional
                                    .ofNullable(savedInstanceState)
                                    .orElse(new Bundle());
                            // onSaveInstanceState writes only fragments that were added, so a tag
                            // missing from the bundle gets a null reference from getFragment.
                            maintainedFragment.setFragment(
                                    getChildFragmentManager().getFragment(savedInstance, tag));
                        });
            });

        // Any exception from subclass setup is logged through AppUtilsKt.logException and not
        // rethrown, so the view stays created even if setup fails part way.
        try {
            setupView(savedInstanceState);
        } catch (Exception e) {
            AppUtilsKt.logException(e);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Iterable<String> fragmentList = CollectionsKt.toList(maintainFragmentList.keySet());
        ArrayList<String> needToSave = new ArrayList<>();
        // A tag is saved only when its holder exists and holds a non-null, added fragment. For
        // example, the LoadingView entry whose fragment is still null is skipped.
        for (String tag : fragmentList) {
            if (maintainFragmentList.get(tag) != null
                    && Optional
                    .ofNullable(maintainFragmentList.get(tag))
                    .map(FragmentMaintain::getFragment)
                    .map(Fragment::isAdded)
                    .orElse(false)) {
                needToSave.add(tag);
            }
        }

        for (String tag : needToSave) {
            FragmentMaintain maintainedFragment = maintainFragmentList.get(tag);
            // Each tag collected above already has a non-null fragment, so the
            // NullPointerException branch is reached only if the map changes between the two
            // loops.
            getChildFragmentManager().putFragment(
                    outState,
                    tag,
                    Optional.ofNullable(maintainedFragment).map(FragmentMaintain::getFragment)
                            .orElseThrow(NullPointerException::new)
            );
        }
    }

    /**
     * The subclass's view setup, run once the view exists.
     */
    public abstract void setupView(Bundle savedInstanceState);
}
