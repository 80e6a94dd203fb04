package unnamed;

import co.solvaza.castandroid.views.splash.SplashActivity;

/**
 * Sets the injected fields of each activity (Hilt's X_GeneratedInjector interfaces).
 */
public interface ActivityInjector {
    void injectSplashActivity(SplashActivity activity);
}
