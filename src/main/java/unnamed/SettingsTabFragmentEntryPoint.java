/*
 * Lets a component set the fields of a SettingsTabFragment it is handed.
 */
package unnamed;

import co.solvaza.castandroid.views.settings.SettingsTabFragment;

/** Sets SettingsTabFragment's injected fields. */
public interface SettingsTabFragmentEntryPoint {
    void injectSettingsTabFragment(SettingsTabFragment fragment);
}
