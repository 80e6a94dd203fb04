/*
 * Tests that tap the main screen's mirroring card and check what opens, with quota and rating
 * settings written into a remote config file. startWith writes the JSON, builds the main screen
 * and keeps it and the application in fields that mirror and prompt use. mirror clears earlier
 * started intents, taps the card, drains the looper and returns the first intent started. Rating
 * events are caught by subscribing to the app's event publisher around one button click and
 * disposing straight after.
 */
package co.solvaza.castandroid.quota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.ads.AdsTest;
import co.solvaza.castandroid.management.ReviewRequestDislikeEvent;
import co.solvaza.castandroid.management.ReviewRequestLikeEvent;
import co.solvaza.library.managers.EventManager;
import co.solvaza.castandroid.views.customviews.requestreview.RequestReviewView;
import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity;
import co.solvaza.castandroid.views.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Cast quotas and the rating prompt through screen mirroring on the main screen: the "mirroring"
 * quota is checked before cast settings open and used when they open; past the limit the store
 * opens. Limits and rating thresholds come from remote config. Ads are not started here.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class QuotaTest {
    /**
     * Set by startWith, so each test must call it before mirror or prompt.
     */
    private MainActivity main;
    private MyApplication app;

    @After
    public void tearDown() {
        System.clearProperty("remoteconfig.file");
        BillingClient.clearPurchasesForTesting();
    }

    private void startWith(String json) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = (MyApplication) main.getApplication();
        // Drains the work posted while the screen started, before any tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "Screen mirroring" and returns the screen that opened. */
    private Intent mirror() {
        // Clearing first means the returned intent belongs to this tap, not to an earlier tap or
        // to the screen's start.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.cardView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pastTheLimitTheStoreOpensInsteadOfCastSettings() throws Exception {
        // A mirroring limit of 2: the first two taps open cast settings and the third opens the
        // store.
        startWith("{\"new_daily_quota_limit\": \"{\\\"mirroring\\\": 2}\"}");
        assertEquals("android.settings.CAST_SETTINGS", mirror().getAction());
        assertEquals("android.settings.CAST_SETTINGS", mirror().getAction());
        Intent third = mirror();
        assertEquals(DirectStoreOneActivity.class.getName(), third.getComponent().getClassName());
        // The store opens alone; no cast settings intent is queued behind it.
        assertNull("nothing else opens", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewPeriodAllowsMirroringAgain() throws Exception {
        startWith("{\"new_daily_quota_limit\": \"{\\\"mirroring\\\": 2}\"}");
        mirror();
        mirror();
        // The uses were counted in an earlier period (e.g. last month).
        app.quotaManager.quotas.get("mirroring").setPeriod("01-2000");
        // With the stored period moved back, the two earlier uses no longer block a third tap.
        assertEquals("android.settings.CAST_SETTINGS", mirror().getAction());
    }

    @Test
    public void theRatingPromptShowsAtItsThresholdAndRateOpensTheStorePage() throws Exception {
        // The prompt threshold is 2 casts and the mirroring limit is 5, so the quota never blocks
        // the taps that reach the prompt.
        startWith("{\"rating_threshold_2\": \"{\\\"cast\\\": 2}\", \"new_daily_quota_limit\": \"{\\\"mirroring\\\": 5}\"}");
        mirror();
        // The prompt is looked up by its fragment tag; a null result means it is not open.
        assertNull("not before the threshold", main.getSupportFragmentManager().findFragmentByTag("RequestReviewView"));
        mirror();
        RequestReviewView prompt = (RequestReviewView) main.getSupportFragmentManager().findFragmentByTag("RequestReviewView");
        // Requires both the fragment and its dialog to be showing.
        assertTrue("at the threshold", prompt != null && prompt.getDialog().isShowing());
        List<Object> events = new ArrayList<>();
        // Subscribed only around the click, so events from the earlier taps are not collected.
        Disposable listening = EventManager.INSTANCE.getPublisher().subscribe(events::add);
        prompt.getView().findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        listening.dispose();
        // The positive button starts a market: URI with the app's own package name as the id.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(events.stream().anyMatch(e -> e instanceof ReviewRequestLikeEvent));
    }

    private RequestReviewView prompt() {
        // Returns null when no fragment has that tag, which the tests use to check that the prompt
        // is closed.
        return (RequestReviewView) main.getSupportFragmentManager().findFragmentByTag("RequestReviewView");
    }

    @Test
    public void laterClosesThePromptWhichComesBackAfterAsManyCastsAgain() throws Exception {
        startWith("{\"rating_threshold_2\": \"{\\\"cast\\\": 2}\", \"new_daily_quota_limit\": \"{\\\"mirroring\\\": 5}\"}");
        mirror();
        mirror();
        List<Object> events = new ArrayList<>();
        Disposable listening = EventManager.INSTANCE.getPublisher().subscribe(events::add);
        // The negative button closes the prompt without starting a store page.
        prompt().getView().findViewById(R.id.negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        listening.dispose();
        assertNull("closed", prompt());
        assertNull("no store page", shadowOf(app).getNextStartedActivity());
        assertTrue(events.stream().anyMatch(e -> e instanceof ReviewRequestDislikeEvent));
        // One more cast is not enough after the prompt closes: with a threshold of 2, it returns
        // on the second cast, as the next checks show.
        mirror();
        assertNull(prompt());
        mirror();
        assertTrue(prompt() != null);
    }
}
