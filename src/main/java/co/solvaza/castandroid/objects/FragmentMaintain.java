/*
 * Holds a Fragment that may be null together with a non-null function that can produce a Fragment,
 * both replaceable through setters.
 */
package co.solvaza.castandroid.objects;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class FragmentMaintain {
    /**
     * May be null, since neither the constructor nor setFragment checks it, so readers must handle
     * the null case.
     */
    private Fragment fragment;

    private Function0<? extends Fragment> creator;

    public FragmentMaintain(Fragment fragment, Function0<? extends Fragment> creator) {
        // Only creator is null-checked, so a null creator fails here at construction rather than
        // later when it is invoked.
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.fragment = fragment;
        this.creator = creator;
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final Function0<Fragment> getCreator() {
        // The cast only drops the wildcard; every value the stored function returns is still a
        // Fragment.
        return (Function0<Fragment>) creator;
    }

    public final void setCreator(Function0<? extends Fragment> creator) {
        Intrinsics.checkNotNullParameter(creator, "<set-?>");
        this.creator = creator;
    }
}
