package unnamed;

import co.solvaza.castandroid.MyApplication;

/**
 * Sets MyApplication's injected managers (Hilt's MyApplication_GeneratedInjector).
 */
public interface ApplicationInjector {
    void injectApplication(MyApplication application);
}
