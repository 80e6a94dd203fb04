/*
 * Checks the app's notification paths under Robolectric: the splash screen's permission request, a
 * Firebase data message that MyFirebaseMessagingService turns into a notification, and the trial
 * reminder NotificationTrialReceiver raises along with what tapping it does. Notifications are
 * read back from the shadow NotificationManager by id, 0 for the push message and 2 for the
 * reminder. The main looper is idled wherever the code under test posts work before the checks.
 */
package co.solvaza.library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.views.splash.SplashActivity;
import co.solvaza.library.security.NotificationTrialReceiver;

/** Notifications of the running app: a push message, the trial reminder and its tap. */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class NotificationsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own references here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void firstScreenAsksForNotificationPermission() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets work the splash screen posted run, so a request made after a post is seen too.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the first permission of the last request is checked.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void pushMessageShowsNotificationThatOpensSplash() {
        // A data message as Firebase delivers it to the app's MESSAGING_EVENT service.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "1234")
                .putExtra("title", "New feature")
                .putExtra("body", "Cast your photos in 4K");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Hands the intent straight to the service; no Firebase connection is involved.
        service.handleIntent(message);

        // The notification is expected under id 0 in the default FCM channel.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("fcm_default_channel", notification.getChannelId());
        assertEquals("New feature", shadowOf(notification).getContentTitle().toString());
        assertEquals("Cast your photos in 4K", shadowOf(notification).getContentText().toString());
        // getSavedIntent gives the Intent wrapped in the PendingIntent, which is what a tap would
        // start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void trialAlarmShowsReminderThatOpensSubscriptions() throws Exception {
        // The alarm that scheduleTrialNotification sets fires.
        PendingIntent.getBroadcast(app, 101, new Intent(app, NotificationTrialReceiver.class), PendingIntent.FLAG_IMMUTABLE).send();
        // Broadcasts are delivered on the main looper, so the receiver runs here.
        shadowOf(Looper.getMainLooper()).idle();

        Notification reminder = shadowOf(manager).getNotification(2);
        assertNotNull(reminder);
        assertEquals(app.getString(R.string.string_reminder), shadowOf(reminder).getContentTitle().toString());
        assertEquals(app.getString(R.string.string_waring_trial), shadowOf(reminder).getContentText().toString());

        // Its tap reaches NotificationReceiver, which clears it and opens Play's subscriptions.
        shadowOf(app).clearNextStartedActivities();
        reminder.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap has cancelled the reminder as well as opening the page.
        assertNull(shadowOf(manager).getNotification(2));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", opened.getDataString());
    }
}
