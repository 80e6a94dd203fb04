/*
 * Lets a component set the fields of an OnboardDirectStoreV2Fragment it is handed.
 */
package unnamed;

import co.solvaza.castandroid.views.onboarding.direct2.OnboardDirectStoreV2Fragment;

/** Sets OnboardDirectStoreV2Fragment's injected fields. */
public interface V2FragmentInjector {
    void injectFragment(OnboardDirectStoreV2Fragment fragment);
}
