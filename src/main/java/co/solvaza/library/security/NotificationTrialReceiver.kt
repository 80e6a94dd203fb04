/*
 * Runs when the trial reminder fires. It cancels its own alarm and pending broadcast, then asks
 * the application to show a reminder notification tagged CheckType.TRIAL.
 */
package co.solvaza.library.security

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import co.solvaza.library.R
import co.solvaza.library.objects.CheckType
import co.solvaza.library.views.BaseApplication

class NotificationTrialReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val reminderIntent = Intent(context, NotificationTrialReceiver::class.java)
        // The intent is built with request code 101 and targets this receiver with no action or
        // extras. FLAG_IMMUTABLE is added from Android M on.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context, 101, reminderIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_CANCEL_CURRENT
        )
        // The alarm registered for this PendingIntent is cancelled first, then the PendingIntent
        // itself.
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
        val application = BaseApplication.instance
        application.showNotification(context, context.getString(R.string.string_reminder), context.getString(R.string.string_waring_trial), CheckType.TRIAL)
    }
}
