/*
 * Turns each Firebase Cloud Messaging message into a system notification. Title, body and click
 * action come from the data payload, then are overwritten by the notification payload when
 * present, which may also supply an image to download. NotificationConfig.instance supplies the
 * context, target activity, channel, icon and sound; if it is null, nothing is shown. Every
 * notification uses id 0, so each one replaces the last.
 */
package co.solvaza.library.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import java.net.HttpURLConnection
import java.net.URL

import unnamed.NotificationConfig

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The refreshed token is only logged; nothing here stores or sends it.
     */
    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "Refreshed token: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("MyFirebaseMsgService", "From: ${remoteMessage.from}")

        var title: String? = null
        var body: String? = null
        var clickAction: String? = null
        var dataObject: String? = null

        if (remoteMessage.data.isNotEmpty()) {
            Log.d("MyFirebaseMsgService", "Message data payload: ${remoteMessage.data}")
            // A missing "title" or "body" key falls back to the text "Notification". A missing
            // "click_action" leaves the click action null.
            title = if (remoteMessage.data.containsKey("title")) {
                remoteMessage.data["title"]
            } else {
                "Notification"
            }
            body = if (remoteMessage.data.containsKey("body")) {
                remoteMessage.data["body"]
            } else {
                "Notification"
            }
            clickAction = if (remoteMessage.data.containsKey("click_action")) {
                remoteMessage.data["click_action"]
            } else {
                null
            }
            // The whole data map is serialised to JSON and later attached to the click intent as
            // the "DATA" extra.
            dataObject = Gson().toJson(remoteMessage.data)
        }

        var imageUrl: String?
        var image: Bitmap? = null

        remoteMessage.notification?.let {
            Log.d("MyFirebaseMsgService", "Message Notification Body: ${it.body}")
            // These assignments replace the data-payload values even when a field is null, so a
            // notification without a title leaves title null.
            title = it.title
            body = it.body
            clickAction = it.clickAction

            imageUrl = it.imageUrl?.toString()
            try {
                // A missing image URL makes URL throw MalformedURLException, which is caught and
                // logged below. An undecodable stream leaves image null.
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                image = BitmapFactory.decodeStream(input)
            } catch (e: Exception) {
                Log.e("MyFirebaseMsgService", "Error in getting notification image: " + e.localizedMessage)
            }
        }

        NotificationConfig.instance?.let { config ->
            val intent: Intent
            // A click action becomes an implicit intent with that action string. Otherwise a tap
            // opens config.activityClass explicitly.
            intent = if (clickAction !== null) Intent(clickAction) else Intent(
                config.context, config.activityClass
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (dataObject != null) {
                intent.putExtra("DATA", dataObject)
            }
            val requestCode = 0
            // Below S this uses ONE_SHOT, and from S on IMMUTABLE, each combined with
            // UPDATE_CURRENT. With request code fixed at 0, each message overwrites the previous
            // pending intent's extras.
            val flags = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT else PendingIntent.FLAG_IMMUTABLE) or PendingIntent.FLAG_UPDATE_CURRENT
            val pendingIntent = PendingIntent.getActivity(config.context, requestCode, intent, flags)

            val channelId = config.channelId
            val soundUri = config.soundUri
            val notificationBuilder = NotificationCompat.Builder(config.context, channelId)
                .setSmallIcon(config.smallIcon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle(notificationBuilder).bigText(body))
            image?.let {
                notificationBuilder.apply {
                    setLargeIcon(it)
                    // Passing null to bigLargeIcon hides the large icon while the picture is
                    // expanded.
                    setStyle(NotificationCompat.BigPictureStyle().bigPicture(it).bigLargeIcon(null as Bitmap?))
                }
            }
            val notificationManager = config.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists keeps its existing importance and
                // only updates the name.
                val channel = NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.notify(0, notificationBuilder.build())
        }
    }
}
