/*
 * Lets a component set the fields of a StoreTabFragment it is handed.
 */
package unnamed;

import co.solvaza.castandroid.views.settings.StoreTabFragment;

/** Sets StoreTabFragment's injected fields. */
public interface StoreTabFragmentEntryPoint {
    void injectStoreTabFragment(StoreTabFragment fragment);
}
