/*
 * Drives the onboarding under Robolectric by building each activity directly and reading the
 * starts recorded on the application's shadow, never by launching the intents. Each test builds an
 * OnboardActivity, moves its ViewPager by clicks or setCurrentItem, and pumps the main looper with
 * idle so that posted work and fragment transactions finish before anything is asserted.
 * startSplash and nextScreen both consume the same queue of recorded starts, so a start left
 * unread would be taken by the next check. The third test changes the remote config and restores
 * it in a finally block, so later tests see the store page again.
 */
package co.solvaza.castandroid.views.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.StartTest;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.databinding.ActivityOnBoardingBinding;
import co.solvaza.castandroid.databinding.FragmentOnboardV2DirectStoreBinding;
import co.solvaza.castandroid.views.main.MainActivity;
import co.solvaza.castandroid.views.onboarding.direct2.OnboardDirectStoreV2Fragment;
import co.solvaza.castandroid.views.splash.SplashActivity;
import unnamed.SharePreferenceHelper;

/** The onboarding as a fresh install meets it: splash, intro pages, the store page, main screen. */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class OnboardingTest {

    /**
     * The application Robolectric creates for each test; its shadow records every started
     * activity, which nextScreen drains one by one.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartGoesThroughIntroPagesAndStoreToMain() throws Exception {
        // On a fresh install the splash must hand over to the onboarding; startSplash only returns
        // the intent, so the onboarding is built separately on the next line.
        assertEquals(OnboardActivity.class.getName(), startSplash().getComponent().getClassName());
        // setup runs create, start and resume, so the pager and its first page exist before the
        // binding is read.
        OnboardActivity onboard = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        ActivityOnBoardingBinding binding = (ActivityOnBoardingBinding) onboard.getViewbinding();

        // Three clicks move the pager from index 0 to index 3, and each click is checked against
        // the expected index; index 3 is the store page that storePage looks up.
        for (int page = 1; page <= 3; page++) {
            binding.nextButton.performClick();
            idle();
            assertEquals(page, binding.viewPager.getCurrentItem());
        }
        FragmentOnboardV2DirectStoreBinding store = storePage(onboard);
        assertTrue(store.firstRecycler.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, store.descriptionText.getVisibility());
        assertTrue(store.descriptionText.getText().length() > 0);

        // The looper is idled both before and after StartTest.closeAd so that the click's posted
        // work and whatever follows closeAd have run before nextScreen reads the start of main.
        store.rippleView.performClick();
        idle();
        StartTest.closeAd();
        idle();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());

        // The second start skips the onboarding.
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void continueWithLimitedVersionReachesMainUnpaid() throws Exception {
        OnboardActivity onboard = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        ActivityOnBoardingBinding binding = (ActivityOnBoardingBinding) onboard.getViewbinding();
        // Jumps straight to index 3 without smooth scrolling, so the store page is created without
        // the intro clicks.
        binding.viewPager.setCurrentItem(3, false);
        idle();

        // footerText leaves the store without a purchase, so the preferences read afterwards must
        // still say the user is not premium.
        storePage(onboard).footerText.performClick();
        idle();

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertFalse(new SharePreferenceHelper(app).isPremium());
    }

    @Test
    public void withoutTheStoreFirstNextOnTheLastIntroPageOpensMain() throws Exception {
        // With "no" the pager has only three intro pages, so a Next click on the last one (index
        // 2) has no page to move to and must open main instead.
        remoteConfig("{\"enable_ds_first\": \"no\"}");
        try {
            OnboardActivity onboard = Robolectric.buildActivity(OnboardActivity.class).setup().get();
            ActivityOnBoardingBinding binding = (ActivityOnBoardingBinding) onboard.getViewbinding();
            assertEquals(3, binding.viewPager.getAdapter().getItemCount());

            // Clicks one and two go 0 to 1 and 1 to 2; the third click, on the last intro page, is
            // the one that opens main.
            for (int page = 0; page < 3; page++) {
                binding.nextButton.performClick();
                idle();
            }
            assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        } finally {
            // Reloads with "yes" before clearing the property, so the values the app holds are
            // back to store-first and the next reload falls back to its usual source.
            remoteConfig("{\"enable_ds_first\": \"yes\"}");
            System.clearProperty("remoteconfig.file");
        }
    }

    /** Remote config's server values, fetched as the app does. */
    private void remoteConfig(String json) throws Exception {
        // Each call writes a new temporary file, deleted when the JVM exits, and points the
        // remoteconfig.file property at it.
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        ((MyApplication) app).reloadRemoteConfig(false, null);
        idle();
    }

    /**
     * Starts the splash and returns the screen it opens (its 5 s wait at most); the finished splash
     * is then destroyed, as Android does.
     */
    private Intent startSplash() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // ms counts looper time: 100 rounds of 100 ms gives 10 s, twice the splash's wait; the 50
        // ms real sleep lets background threads progress between rounds.
        for (int ms = 0; ms < 10_000; ms += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            StartTest.closeAd();
            Intent started = nextScreen();
            if (started != null) {
                // The splash is taken through pause, stop and destroy only once its start has been
                // read, so it does not linger into later steps.
                splash.pause().stop().destroy();
                return started;
            }
        }
        throw new AssertionError("the splash opened nothing");
    }

    /** The next screen started, past the system's permission dialog (no component). */
    private Intent nextScreen() {
        Intent started;
        // Intents without a component are skipped; the loop returns null once the queue is empty,
        // and every read removes that intent from the queue.
        do {
            started = shadowOf(app).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        return started;
    }

    private static FragmentOnboardV2DirectStoreBinding storePage(Activity onboard) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so with
        // default ids this is the page at index 3; it is null until the pager has created that
        // page.
        Fragment page = ((OnboardActivity) onboard).getSupportFragmentManager().findFragmentByTag("f3");
        assertNotNull("the store page", page);
        return ((OnboardDirectStoreV2Fragment) page).binding;
    }

    private static void idle() throws InterruptedException {
        // A fixed pause with no condition: ten rounds of 20 ms real sleep and 100 ms looper time,
        // about 1 s of looper time per call.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
