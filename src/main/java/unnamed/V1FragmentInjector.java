/*
 * Lets a component set the fields of an OnboardDirectStoreV1Fragment it is handed.
 */
package unnamed;

import co.solvaza.castandroid.views.onboarding.direct.OnboardDirectStoreV1Fragment;

/** Sets OnboardDirectStoreV1Fragment's injected fields. */
public interface V1FragmentInjector {
    void injectFragment(OnboardDirectStoreV1Fragment fragment);
}
