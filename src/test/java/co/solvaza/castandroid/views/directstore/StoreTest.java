/*
 * Drives the store screens through the real app under Robolectric and checks what a user would see
 * and what the billing manager ends up holding. Each test starts from openMain, which builds the
 * main screen and waits for the three products' details. Most tests then go through openStore,
 * which clicks the main screen's premium button and lays out the store list so its rows can be
 * read. waitFor and tap are the shared pacing helpers: both alternate real sleeps or draws with
 * moving the main looper's clock, so background billing work and posted animations get to finish.
 * tearDown empties the purchases added for testing.
 */
package co.solvaza.castandroid.views.directstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.views.directstoretwo.DirectStoreTwoActivity;
import co.solvaza.castandroid.views.main.MainActivity;
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity;


import com.andexert.library.RippleView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The store as a user reaches it: the main screen's premium button opens the direct store, which
 * lists the store config's products with the billing stand-in's prices. Play here answers unpaid:
 * buying ends cancelled and a restore finds nothing; only a purchase that the test gives (signed
 * with the key the test hands the billing manager as the app's licence key) makes the app paid.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class StoreTest {

    private MyApplication app;
    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        // Cast from RuntimeEnvironment, which holds the MyApplication named in @Config; its
        // billingClientManager is what the assertions below read.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The store lists one row per product detail, so every test waits until all three details
        // have loaded; without this the store could open with an empty or partial list.
        waitFor(() -> app.billingClientManager.skuDetailsLiveData.getValue() != null
                && app.billingClientManager.skuDetailsLiveData.getValue().size() == 3);
        // Launches made while the main screen set up are dropped, so the first
        // getNextStartedActivity in openStore returns the store launch.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // Removes any purchase a test queued with addPurchaseForTesting, so a later restore in
        // another test starts with none.
        BillingClient.clearPurchasesForTesting();
        MediaRouter.resetGlobalRouter();
    }

    /**
     * Polls at most 100 rounds; each sleeps 20 ms of real time and then moves the main looper 100
     * ms forward, so a condition that never holds costs about 2 s real and 10 s of looper clock.
     * It returns no result, so callers assert afterwards, and waitFor(() -> false) serves as a
     * fixed pause that lets a purchase flow run to its end.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A finger's tap on a RippleView: it reports the tap once its ripple has been drawn out. */
    static void tap(RippleView view) {
        long now = SystemClock.uptimeMillis();
        // Both events use the same start time and the touch point (1, 1) inside the view; the up
        // comes 50 ms after the down.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // A small off-screen bitmap is enough to give draw() a canvas for the ripple frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // 100 frames 20 ms apart give 2 s of looper time for the ripple to be drawn out and the
        // tap reported.
        for (int frame = 0; frame < 100; frame++) {
            view.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private DirectStoreOneActivity openStore() throws Exception {
        // backButton is the main screen's premium button; its click should start the store.
        main.findViewById(R.id.backButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DirectStoreOneActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent keeps any extras the main screen put on it.
        DirectStoreOneActivity store = Robolectric.buildActivity(DirectStoreOneActivity.class, next).setup().get();
        RecyclerView list = store.getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // measure and layout at 1080 by 3000 make the list create its child rows; without them
        // getChildCount stays 0 and rows() returns an empty list.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return store;
    }

    /**
     * Reads only children that layout created, so it depends on a prior layout; each entry is the
     * title and the price joined by one space.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.item_title)).getText() + " " + ((TextView) row.findViewById(R.id.item_price)).getText());
        }
        return rows;
    }

    @Test
    public void theStoreFromTheMainScreenListsTheConfiguredProductsWithPrices() throws Exception {
        DirectStoreOneActivity store = openStore();
        // The order checked here fixes the row indexes the buying tests click: 1 is Monthly and 2
        // is Weekly.
        assertEquals(List.of("Lifetime One-time Payment $29.99", "Monthly $9.99", "Weekly 3 Days Free Trial and then $4.99"),
                rows(store.getRecyclerView()));
        assertEquals("3 days free trial, then $4.99/week", store.getViewbinding().titleView.getText().toString());
    }

    @Test
    public void buyingEndsCancelledAndTheAppStaysUnpaid() throws Exception {
        DirectStoreOneActivity store = openStore();
        // Row 1 is Monthly; clicking its item_root selects that product and starts buying it.
        store.getRecyclerView().getChildAt(1).findViewById(R.id.item_root).performClick();
        // Runs the full 100 rounds so the cancelled flow can finish before the checks.
        waitFor(() -> false);
        assertEquals("monthly", app.billingClientManager.getSelectedSku().getSkuDetails().getProductId());
        // A cancelled purchase leaves the store open and the loading flag cleared; the premium
        // button staying visible is how this test sees that the app is still unpaid.
        assertFalse(store.isFinishing());
        assertFalse(app.billingClientManager.isLoadingSku);
        assertEquals(View.VISIBLE, main.findViewById(R.id.backButton).getVisibility());
    }

    @Test
    public void theLinksOpenTermsAndPrivacyAndCloseLeaves() throws Exception {
        DirectStoreOneActivity store = openStore();
        // The links are RippleViews, so they are tapped with tap and report only after their
        // ripple is drawn.
        tap(store.getViewbinding().termPolicyBinding.acceptTermPolicy);
        Intent terms = shadowOf(app).getNextStartedActivity();
        tap(store.getViewbinding().termPolicyBinding.normalProductAction);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        // Each started intent carries the link's own view intent under EXTRA_INTENT; its data
        // string is the page address.
        assertEquals("http://company.example/terms-of-use/", ((Intent) terms.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        assertEquals("http://app-maker.example/privacy-policy/", ((Intent) privacy.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        // rippleView is the close button; the store finishes once its ripple has played.
        tap(store.getViewbinding().rippleView);
        assertTrue(store.isFinishing());
    }

    @Test
    public void theSecondStoreListsTheProductsAndATapBuys() throws Exception {
        // As BaseActivity.openDirectStore opens it when direct_store_one_enabled is false.
        Intent intent = new Intent(app, DirectStoreTwoActivity.class).putExtra("IS_OPEN_ADS_SHOWED_EXTRA", false);
        DirectStoreTwoActivity store = Robolectric.buildActivity(DirectStoreTwoActivity.class, intent).setup().get();
        // The second store's list is firstRecycler in its binding; the same wait and layout as in
        // openStore make its rows readable.
        RecyclerView list = store.getViewbinding().firstRecycler;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        assertEquals(List.of("Lifetime One-time Payment $29.99", "Monthly $9.99", "Weekly 3 Days Free Trial and then $4.99"), rows(list));
        // Row 2 is Weekly.
        list.getChildAt(2).findViewById(R.id.item_root).performClick();
        waitFor(() -> false);
        assertEquals("weekly", app.billingClientManager.getSelectedSku().getSkuDetails().getProductId());
        assertFalse(app.billingClientManager.isLoadingSku);
        assertFalse(store.isFinishing());
    }

    private void restore() throws Exception {
        // The restore is started from the manage-subscription screen, as a user would start it.
        ManageSubscriptionActivity manage = Robolectric.buildActivity(ManageSubscriptionActivity.class).setup().get();
        tap(manage.getViewbinding().restoreTransactionsTextView);
        // Stops as soon as the loading flag is seen set, or after the full 100 rounds; the callers
        // then check the flag themselves.
        waitFor(() -> app.billingClientManager.isLoadingSku);
    }

    @Test
    public void restoringWithNoPurchasesStaysUnpaid() throws Exception {
        restore();
        // With no purchase queued the restore finds nothing, loading is off and the premium button
        // stays visible.
        assertFalse(app.billingClientManager.isLoadingSku);
        assertEquals(View.VISIBLE, main.findViewById(R.id.backButton).getVisibility());
    }

    /**
     * A purchase that the test gives Play is checked against the app's own licence key, which the
     * test doesn't have: the check stays in force and the app stays unpaid.
     */
    @Test
    public void aPurchaseGivenByTheTestIsCheckedAndTheAppStaysUnpaid() throws Exception {
        // The purchase record carries this app's package name and the monthly product, so it names
        // something the app sells.
        String json = "{\"orderId\":\"GPA.1234-5678\",\"packageName\":\"" + app.getPackageName() + "\",\"productId\":\"monthly\","
                + "\"purchaseTime\":1765800000000,\"purchaseState\":0,\"purchaseToken\":\"token-monthly\",\"autoRenewing\":true}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        // The key pair is generated here and its public half goes nowhere, so this signature
        // cannot match the app's licence key.
        signer.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 signature on one line; the purchase is queued for the next
        // restore to return.
        BillingClient.addPurchaseForTesting(new Purchase(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP)));
        restore();
        // The check rejects the signature, so loading ends and the premium button stays visible as
        // for an unpaid app.
        assertFalse(app.billingClientManager.isLoadingSku);
        assertEquals(View.VISIBLE, main.findViewById(R.id.backButton).getVisibility());
    }
}
