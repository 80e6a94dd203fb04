/*
 * A single-method entry point; FragmentComponentImpl implements it to fill ExitAppFragment.
 */
package unnamed;

import co.solvaza.castandroid.views.dialog.ExitAppFragment;

/** Sets ExitAppFragment's injected fields. */
public interface FragmentEntryPoint {
    void injectFragment(ExitAppFragment fragment);
}
