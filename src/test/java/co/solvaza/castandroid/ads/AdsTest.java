/*
 * Exercises the app's ad placements end to end under Robolectric. startWith writes the given
 * remote-config JSON to a temp file and names it in a system property, builds MainActivity, then
 * starts ads through the consent listener. Tests then act on screens, look for a full-screen ad
 * with shownAd, and dismiss it with close. All helpers share the main looper, so each step is
 * followed by idle() before asserting, so that posted work has run. tearDown clears the property
 * and the billing purchases so that one test's config and purchases do not reach the next.
 */
package co.solvaza.castandroid.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.views.albumvideolist.AlbumVideoListActivity;
import co.solvaza.castandroid.views.main.MainActivity;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import mediastore.FolderMediaProvider;

/**
 * Ads as the app places them, with the ads stand-in: remote config gives the placements'
 * frequencies and time rule; ads start through the app's consent listener, as its start does.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class AdsTest {

    @After
    public void tearDown() {
        // The property is process-wide, so leaving it set would feed this test's JSON to the next
        // test's start.
        System.clearProperty("remoteconfig.file");
        BillingClient.clearPurchasesForTesting();
    }


    /**
     * Opens the main screen as the app's first screen, whose start loads remote config with the
     * server values in json, then starts the ads.
     */
    static MainActivity startWith(String json) throws Exception {
        // Each call writes its own temp file; deleteOnExit removes it only when the JVM ends, not
        // after the test.
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during the activity's start before ads are started, so ads begin
        // after remote config has had its turn.
        idle();
        ((MyApplication) RuntimeEnvironment.getApplication()).getConsentListener().initIfAllowed();
        idle();
        // What the start opened (e.g. a permission request) is past.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        return main;
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock, so delayed
        // tasks stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The full-screen ad's dialog (the ads stand-in's, with its "Close") if one is showing. */
    static Dialog shownAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts as an ad only if it is the latest dialog, still showing and holding a
        // "Close" view; any other dialog gives null.
        return dialog != null && dialog.isShowing() && closeButton(dialog) != null ? dialog : null;
    }

    private static View closeButton(Dialog ad) {
        ArrayList<View> close = new ArrayList<>();
        // findViewsWithText matches on the text the view contains, so the first matching view is
        // taken as the close button.
        ad.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        return close.isEmpty() ? null : close.get(0);
    }

    static void close(Dialog ad) {
        // Idling after the click lets the dismissal callbacks run, so what the app does after an
        // ad can be asserted right after close.
        closeButton(ad).performClick();
        idle();
    }

    @Test
    public void theInterstitialShowsAtTheConfiguredScreenSwitch() throws Exception {
        // With screen_switch set to first 2, the first list screen below is switch 1 and shows no
        // ad, and the second list screen is switch 2 and shows one.
        startWith("{\"interstitial_threshold_2\": \"{\\\"screen_switch\\\": {\\\"first\\\": 2, \\\"after\\\": 2}}\","
                + " \"interstitial_trigger_time\": \"{\\\"time\\\": 15000, \\\"triggers\\\": \\\"mirroring\\\"}\"}");
        // The video list reads from the media store, so a provider is registered under its
        // authority before the screen is built.
        Robolectric.setupContentProvider(FolderMediaProvider.class, MediaStore.AUTHORITY);
        Robolectric.buildActivity(AlbumVideoListActivity.class).setup();
        idle();
        assertNull("no ad at the first switch", shownAd());
        AlbumVideoListActivity second = Robolectric.buildActivity(AlbumVideoListActivity.class).setup().get();
        idle();
        Dialog ad = shownAd();
        assertTrue("the ad at the second switch", ad != null);
        close(ad);
        assertFalse(second.isFinishing());
        // A one-element array lets the lambda record the callback's result; the assertion below
        // expects true before the ad is closed.
        boolean[] shown = {false};
        ((MyApplication) second.getApplication()).getAdsManager().showInterstitial(second, "screen_switch", true, null,
                java.util.Collections.emptyMap(), result -> { shown[0] = result; return kotlin.Unit.INSTANCE; });
        assertTrue("a shown ad reports to its caller", shown[0]);
        close(shownAd());
        assertTrue("the banner placeholder", ((android.view.ViewGroup) second.findViewById(R.id.secondaryLayout)).getChildCount() > 0);
    }

    @Test
    public void castSettingsOpenAfterTheMirroringInterstitialCloses() throws Exception {
        // With no server values the defaults apply, yet the mirroring card still shows an ad, and
        // the cast settings start only after it closes.
        MainActivity main = startWith("{}");
        MyApplication app = (MyApplication) main.getApplication();
        main.findViewById(R.id.cardView).performClick();
        idle();
        Dialog ad = shownAd();
        assertTrue("the mirroring ad", ad != null);
        assertNull(shadowOf(app).getNextStartedActivity());
        close(ad);
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void theTimeRuleHoldsTheNextInterstitialBackWithinItsTime() throws Exception {
        // With a 60000 ms time rule and idle() never moving the clock, the second tap falls inside
        // the time, so it shows no ad and goes straight to cast settings.
        MainActivity main = startWith("{\"interstitial_threshold_2\": \"{}\","
                + " \"interstitial_trigger_time\": \"{\\\"time\\\": 60000, \\\"triggers\\\": \\\"mirroring\\\"}\"}");
        MyApplication app = (MyApplication) main.getApplication();
        main.findViewById(R.id.cardView).performClick();
        idle();
        close(shownAd());
        // Drops the first tap's settings intent so that the assertion below sees only the second
        // tap's.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.cardView).performClick();
        idle();
        assertNull("no ad within the time", shownAd());
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void theExitDialogShowsItsNativeAd() throws Exception {
        // With a native id configured, back opens ExitAppFragment, whose rootLayout must hold a
        // NativeAdView as its first child.
        MainActivity main = startWith("{\"ads_native_id\": \"native-placement\"}");
        main.onBackPressed();
        idle();
        View root = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof co.solvaza.castandroid.views.dialog.ExitAppFragment)
                .findFirst().get().getView();
        assertTrue(((android.view.ViewGroup) root.findViewById(R.id.rootLayout)).getChildAt(0) instanceof NativeAdView);
    }
}
