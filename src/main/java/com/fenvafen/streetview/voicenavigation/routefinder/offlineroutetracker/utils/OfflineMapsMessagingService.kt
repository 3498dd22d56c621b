/*
 * Turns incoming Firebase Cloud Messaging data messages into a custom notification.
 * onMessageReceived reads the title, description, target URL and two image URLs from the data map
 * into fields, and downloads both images synchronously. It creates the high-importance channel on
 * Android 8 and later, then calls displayFcmNotification, which reads those same fields. Because
 * of that shared state, the fields must be filled before the display step runs, and both bitmaps
 * are cleared first on each message.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class OfflineMapsMessagingService: FirebaseMessagingService()  {
    private val CHANNEL_ID_MY_FCM = "id_channel"
    private val CHANNEL_NAME_MY_FCM = "name_channel"
    private val CHANNEL_DESCRIPTION_MY_FCM = "description_channel"
    /**
     * bitmap holds the feature image for the expanded layout and bitIcon the icon for the
     * collapsed one; both are null when absent or not downloaded.
     */
    private var bitmap: Bitmap? = null
    private var bitIcon: Bitmap? = null
    private var title: String? = null
    private var appUrl: String? = null
    private var description: String? = null
    private var icon: String? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        bitIcon = null
        bitmap = null
        try {
            title  = remoteMessage.data["title"]
            appUrl = remoteMessage.data["app_url"]
            description = remoteMessage.data["short_desc"]
            icon = remoteMessage.data["icon"]
            // A missing "icon" or "feature" key throws, and the catch skips it. The notification
            // is still shown, possibly with null text or images, never the previous message's.
            icon!!.let {
                bitIcon = getBitmapImageFromRemoteUrl(it)
                bitmap = remoteMessage.data["feature"]!!.let { featureUrl -> getBitmapImageFromRemoteUrl(featureUrl) }
            }
        } catch (e: Exception) {
        }
        // Creating a channel whose ID already exists does not add a second one, so repeating this
        // on every message is harmless; below Android 8 the builder's channel ID is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(CHANNEL_ID_MY_FCM, CHANNEL_NAME_MY_FCM,
                NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = CHANNEL_DESCRIPTION_MY_FCM
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.enableVibration(true)
            // Timings in milliseconds, starting with a delay and then alternating on and off.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            try {
                notificationManager.createNotificationChannel(notificationChannel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        displayFcmNotification()
    }

    private fun displayFcmNotification() {
        val bigContentView = RemoteViews(packageName,
            R.layout.layout_fcm_notification_big)
        val smallLayout = RemoteViews(packageName,
            R.layout.layout_fcm_notificaiton_small)
        bigContentView.setTextViewText(R.id.text, description)
        smallLayout.setTextViewText(R.id.text, description)
        bigContentView.setTextViewText(R.id.title, title)
        smallLayout.setTextViewText(R.id.title, title)
        smallLayout.setImageViewBitmap(R.id.image_app,bitIcon)
        bigContentView.setImageViewBitmap(R.id.image_app,bitmap)
        val notificationBuilder = NotificationCompat.Builder(this,
            CHANNEL_ID_MY_FCM)
        notificationBuilder.setSmallIcon(R.drawable.otificon)
        notificationBuilder.setCustomBigContentView(bigContentView)
        notificationBuilder.setCustomContentView(smallLayout)
        // With no app_url the intent carries no data URI.
        val intent = Intent(
            Intent.ACTION_VIEW,
            appUrl?.let { Uri.parse(it) }
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // OR-ing keeps CLEAR_TOP, so both flags apply.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its intent
        // each time, and notify ID 1 replaces the previous notification, so only the latest
        // message is shown.
        val pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(pendingIntent)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(1, notificationBuilder.build())
    }

    /**
     * Downloads and decodes an image on the calling thread. If the stream cannot be opened,
     * decodeStream receives null and returns null, and any other exception also yields null.
     */
    private fun getBitmapImageFromRemoteUrl(url: String): Bitmap? {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()

            var inp: InputStream?
            try {
                inp = connection.inputStream
            } catch (e: IOException) {
                e.printStackTrace()
                inp = null
            }
            val image = BitmapFactory.decodeStream(inp)
            inp?.close()
            connection.disconnect()
            return image
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
