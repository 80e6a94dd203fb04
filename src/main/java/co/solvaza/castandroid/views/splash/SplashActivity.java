/*
 * getNextIntent chooses the screen that follows the splash from two inputs: a remote-config flag
 * and a stored onboarding-done preference. setupView only starts the state observation and the ad
 * consent.
 */
package co.solvaza.castandroid.views.splash;

import android.content.Intent;
import android.os.Bundle;

import co.solvaza.castandroid.databinding.ActivitySplashBinding;
import co.solvaza.castandroid.views.main.MainActivity;
import co.solvaza.castandroid.views.onboarding.OnboardActivity;
import co.solvaza.library.views.BaseApplication;

import unnamed.AppPreferences;
import unnamed.BillingConfig;

/**
 * The launcher. It waits for start-up (BaseSplashActivity), then opens the onboarding on a first
 * run while remote config's is_show_onboard is on, and the main screen otherwise.
 */
public final class SplashActivity extends Hilt_SplashActivity<ActivitySplashBinding> {
    /**
     * Set by ActivityComponentImpl.injectSplashActivity from storageProvider. It must be set
     * before getNextIntent reads it.
     */
    public AppPreferences appPreferences;

    public SplashActivity() {
        super(ActivitySplashBinding.class);
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        // The start-up state (remote config, billing, the setup wait) is followed while the splash
        // shows; it tells the splash when start-up is done.
        BaseApplication.getInstance().getMediatorState().observe(this, state -> { });
        // Asks for ad consent (UMP); once ads may be requested they start and load.
        showAds();
    }

    @Override
    public Intent getNextIntent() {
        // getSecond() holds the loaded config value or its built-in default. A missing stored flag
        // reads as false. For example, true and not done gives OnboardActivity, and true and done
        // gives MainActivity.
        boolean showOnboard = (Boolean) BillingConfig.isShowOnboard.getSecond()
                && !appPreferences.get(appPreferences.getOnboardingDone(), false);
        return new Intent(this, showOnboard ? OnboardActivity.class : MainActivity.class);
    }
}
