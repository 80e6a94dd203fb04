/*
 * Before each test the main screen is built, the billing manager is polled until it publishes
 * three products, recorded starts are cleared, and the settings button's start is used to build
 * SettingActivity. Tests then lay out a RecyclerView and read its children by index, so they
 * depend on the item order the first test pins. waitFor is package-visible and static so other
 * tests in this package can use the same polling. tearDown clears the consent property set by one
 * test and resets the MediaRouter singleton.
 */
package co.solvaza.castandroid.views.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.views.main.MainActivity;
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The settings screen as a user reaches it: the main screen's settings button opens it; its grid
 * lists the items in the code's order and each item starts what its handler builds; the store tab
 * lists the store config's products from the billing stand-in.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class SettingsTest {

    private MyApplication app;
    /**
     * Built fresh in openSettings for every test; two tests build their own SettingActivity
     * instead.
     */
    private SettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // waitFor does not fail on timeout, so if three products never arrive the failure shows
        // later, in the store tab test's assertions.
        waitFor(() -> app.billingClientManager.skuDetailsLiveData.getValue() != null
                && app.billingClientManager.skuDetailsLiveData.getValue().size() == 3);
        // Starts made while the main screen was created are discarded, so the next read is the one
        // the settings button makes.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.menuButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        // Runs pending fragment transactions, so settingsFragment and storeFragment have their
        // bindings before the tests use them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.ump.consentRequired");
        MediaRouter.resetGlobalRouter();
    }

    /**
     * Up to 100 rounds of 20 ms real sleep and 100 ms looper time, about 10 s of looper time; it
     * checks the condition before each round and returns silently when it runs out.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        // The 3000 px height lets every row be laid out as a child; titles reads only attached
        // children, so rows beyond the height would be missing.
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    /**
     * Reads the text view with the given id from each attached child in layout order, not from the
     * adapter.
     */
    private static List<String> titles(RecyclerView list, int id) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return titles;
    }

    private RecyclerView grid() {
        return laidOut(settings.settingsFragment.binding.recyclerView);
    }

    @Test
    public void theGridShowsTheItemsInTheCodesOrder() {
        // The trailing space in "Manage Subscriptions " is part of the text the grid shows, and
        // the order fixes the child indexes the other tests click.
        assertEquals(List.of("Manage Subscriptions ", "FAQs", "Other apps", "Email us", "Share this app"),
                titles(grid(), R.id.settingNameTextView));
    }

    @Test
    public void manageSubscriptionsSaysThatAnUnpaidUserHasNoActiveSubscription() {
        // Child 0 is Manage Subscriptions in the order asserted above.
        grid().getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ManageSubscriptionActivity.class.getName(), next.getComponent().getClassName());
        ManageSubscriptionActivity manage = Robolectric.buildActivity(ManageSubscriptionActivity.class, next).setup().get();
        // For an unpaid user the empty-state text is visible, the subscription list is gone and
        // textView16 is disabled.
        assertEquals(View.VISIBLE, manage.getViewbinding().txtNoActiveSubs.getVisibility());
        assertEquals(View.GONE, manage.getViewbinding().listView.getVisibility());
        assertFalse(manage.getViewbinding().textView16.isEnabled());
    }

    @Test
    public void shareThisAppStartsAShareOfTheStoreLink() {
        // Child 4 is Share this app; the handler wraps an ACTION_SEND intent in a chooser, so the
        // inner intent is read from EXTRA_INTENT.
        grid().getChildAt(4).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emailUsStartsAMailToSupport() {
        // Child 3 is Email us; the mailto: data carries no address, so the recipient must come
        // from EXTRA_EMAIL.
        grid().getChildAt(3).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{app.getString(co.solvaza.library.R.string.default_support_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
    }

    @Test
    public void whenConsentRequiresItTheGridOffersThePrivacyOptions() throws Exception {
        // Set before the new SettingActivity is built so its grid is created with consent
        // required; tearDown clears it.
        System.setProperty("stub.ump.consentRequired", "true");
        ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = laidOut(again.get().settingsFragment.binding.recyclerView);
        // The privacy item is the sixth, at index 5, after the five items every user sees.
        assertEquals("Manage GDPR Consent", titles(list, R.id.settingNameTextView).get(5));
    }

    @Test
    public void theStoreTabListsTheProducts() throws Exception {
        // Tab 1 is the store; idle commits the fragment switch before visibility is checked.
        settings.getViewbinding().tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.storeFragment.isVisible());
        RecyclerView list = settings.storeFragment.binding.listView;
        // The product list fills asynchronously, so its count is polled before the rows are laid
        // out and read.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Weekly", "Monthly", "Lifetime"), titles(laidOut(list), R.id.item_title));
    }

    @Test
    public void aRecreatedScreenKeepsOneOfEachTabWithTheStoreHidden() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        // recreate destroys and rebuilds the activity; the fragment manager restores its
        // fragments, so a count of two shows the activity did not add new copies on top of the
        // restored ones.
        controller.recreate();
        SettingActivity again = controller.get();
        assertEquals(2, again.getSupportFragmentManager().getFragments().size());
        assertFalse(again.storeFragment.isVisible());
    }
}
