/*
 * Feeds OfflineMapsMessagingService data messages and inspects the notification it posts. A local
 * HTTP server serves two PNGs of known widths at the icon and feature URLs and records which paths
 * were fetched. The posted notification is then checked for its small icon, its view-link intent
 * and both remote views; the image widths show which download went into which view. A second
 * message without images must still post under the same id.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class OfflineMapsMessagingServiceTest {
    /**
     * Encodes a blank bitmap of the given size as PNG; the widths 8 and 32 later tell the two
     * images apart.
     */
    private fun png(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun dataMessagePostsTheCustomNotificationWithItsImagesAndLink() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val served = ArrayList<String>()
        for ((path, image) in mapOf("/icon.png" to png(8, 8), "/feature.png" to png(32, 16))) {
            server.createContext(path) { exchange ->
                synchronized(served) { served.add(path) }
                exchange.sendResponseHeaders(200, image.size.toLong())
                exchange.responseBody.use { it.write(image) }
            }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val service = Robolectric.buildService(OfflineMapsMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("title", "New maps")
                putString("short_desc", "Fresh offline regions")
                putString("icon", "$base/icon.png")
                putString("feature", "$base/feature.png")
                putString("app_url", "market://details?id=maps")
            }))
            // Checked right after onMessageReceived returns, so both downloads finish within that
            // call, icon first.
            assertEquals(listOf("/icon.png", "/feature.png"), served)

            val context = RuntimeEnvironment.getApplication()
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The service posts under id 1.
            val notification = shadowOf(manager).getNotification(1)
            assertEquals(R.drawable.otificon, notification.smallIcon.resId)
            val target = shadowOf(notification.contentIntent).savedIntent
            assertEquals(Intent.ACTION_VIEW, target.action)
            assertEquals("market://details?id=maps", target.dataString)

            // The collapsed view carries the 8 px icon, and the expanded view carries the 32 px
            // feature image.
            for ((views, width) in listOf(notification.contentView to 8, notification.bigContentView to 32)) {
                val shown = views.apply(context, FrameLayout(context))
                assertEquals("New maps", shown.findViewById<TextView>(R.id.title).text.toString())
                assertEquals("Fresh offline regions", shown.findViewById<TextView>(R.id.text).text.toString())
                val image = shown.findViewById<ImageView>(R.id.image_app).drawable as BitmapDrawable
                assertEquals(width, image.bitmap.width)
            }

            // Only a title, with no images or link; the new notification replaces the one under id
            // 1.
            service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "No link") }))
            val plain = shadowOf(manager).getNotification(1).contentView.apply(context, FrameLayout(context))
            assertEquals("No link", plain.findViewById<TextView>(R.id.title).text.toString())
        } finally {
            server.stop(0)
        }
    }
}
