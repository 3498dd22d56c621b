/*
 * Downloads one offline map region in a service that clients both start and bind to.
 * onStartCommand sets up notifications and, using the OfflineDownloadModel extra, asks
 * OfflineManager to create the region. The onCreate(region) callback then switches the download on
 * and registers this service as its observer. Each onStatusChanged computes a percentage and
 * broadcasts it; once a bound client has called moveToBg, it also mirrors the percentage in a
 * notification. notificationManager is assigned only in onStartCommand, so moveToBg and background
 * progress need a start command to have run first.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.model.OfflineDownloadModel
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionError
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.OfflineMapActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants

class OfflineTaskService : Service(), OfflineManager.CreateOfflineRegionCallback,
    OfflineRegion.OfflineRegionObserver {


    private lateinit var definition: OfflineTilePyramidRegionDefinition
    private var offlineManager: OfflineManager? = null
    /**
     * Set together with definition in onStartCommand, and only when the model carries both values.
     */
    private lateinit var metadata: ByteArray
    private val myBinder = OfflineServiceBinder()
    /**
     * moveToBg turns this on and nothing here turns it off, so every later status update posts a
     * notification.
     */
    private var isRunningInBg = false
    private var offlineModel: OfflineDownloadModel? = null


    private lateinit var notificationManager: NotificationManager


    /**
     * On API 26 and later, creates the silent, low-importance channel whose id every builder here
     * uses. It runs on every start command, so later calls find the channel already present.
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "NOTIFICAITON_CHANNEL_NAME"
            val description = "NOTIFICAITON_CHANNEL_DESCRIPTION"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel("NOTIFICAITON_CHANNEL_ID", name, importance)
            channel.description = description
            channel.setSound(
                null,
                null
            )

            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            try {
                assert(notificationManager != null)
                notificationManager.createNotificationChannel(channel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same-process clients get the service instance through OfflineServiceBinder.
     */
    override fun onBind(intent: Intent): IBinder {
        return myBinder
    }

    /**
     * This is the lifecycle onCreate, separate from the region callback onCreate(region) below.
     * Mapbox is set up with the stored key before OfflineManager is requested, and any setup error
     * is swallowed.
     */
    public override fun onCreate() {
        super.onCreate()
        try {
            Mapbox.getInstance(this, AppConstants.mapBoxConstantKey)
        } catch (e: Exception) {
        }

        offlineManager = OfflineManager.getInstance(this)
    }

    override fun mapboxTileCountLimitExceeded(limit: Long) {
        Toast.makeText(this, "Download Limit Exceed.", Toast.LENGTH_SHORT).show()
    }

    override fun onError(error: OfflineRegionError) {

    }

    override fun onError(message: String) {
         Toast.makeText(this, "Failed To download region.", Toast.LENGTH_SHORT).show()
    }


    /**
     * OfflineManager calls this once the region exists. STATE_ACTIVE starts the download, and the
     * observer routes progress to onStatusChanged. A null region starts nothing.
     */
    override fun onCreate(region: OfflineRegion?) {
        region?.setDownloadState(OfflineRegion.STATE_ACTIVE)
        region?.setObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Gives bound clients the service object itself, so they can call moveToBg directly.
     */
    inner class OfflineServiceBinder : Binder() {
        val offlineService: OfflineTaskService get() {
            return this@OfflineTaskService
        }
    }


    /**
     * Posts a notification titled with the region name, then goes foreground under the same id 1,
     * so only one notification shows.
     */
    fun moveToBg() {
        isRunningInBg = true
        val mBuilder = NotificationCompat.Builder(this, "NOTIFICAITON_CHANNEL_ID")
        mBuilder.setSmallIcon(R.mipmap.app_icon)
        mBuilder.setContentTitle(OfflineMapActivity.myRegionName)
        mBuilder.setAutoCancel(true)
        mBuilder.setOngoing(false)
        mBuilder.color = ContextCompat.getColor(this, R.color.colorPrimary)
        mBuilder.priority = Notification.PRIORITY_LOW
        notificationManager.notify(1, mBuilder.build())
        startForeground(1, mBuilder.build())
    }

    /**
     * Applies only when code calls unbindService on this service object, which then stops itself.
     */
    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
        stopSelf()
    }



    /**
     * Assigns notificationManager and ensures the channel exists before the model is read. A null
     * intent keeps the earlier model, while an intent without the extra sets it to null. The
     * region is requested only when both definition and metadata are present, and any exception in
     * that step is swallowed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()
        intent?.let {
            offlineModel = it.getParcelableExtra("OFFLINE_SERVICE_MODEL_KEY")
        }
        offlineModel?.let {
            try {
                it.definition?.let { def ->
                    definition = def
                    it.metadata?.let { data ->
                        metadata = data
                        offlineManager?.createOfflineRegion(
                            def,
                            data, this
                        )

                    }
                }
            } catch (e: Exception) {

            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onStatusChanged(status: OfflineRegionStatus?) {
        // Throws at once if the observer receives a null status.
        status!!
        var percentage = 0.0
        // For example, 250 of 1000 resources gives 25.0. A zero or negative required count leaves
        // 0.0.
        if (status.requiredResourceCount > 0) {
            percentage =
                status.completedResourceCount.toDouble() * 100.0 / status.requiredResourceCount.toDouble()
        }
        // Outside background mode, only the broadcast below reports progress.
        if (isRunningInBg) {
            val mBuilder = NotificationCompat.Builder(this, "NOTIFICAITON_CHANNEL_ID")
            mBuilder.setSmallIcon(R.drawable.ic_download_offline)
            mBuilder.setContentTitle(OfflineMapActivity.myRegionName)
            mBuilder.setContentText("Downloading Region")
            mBuilder.setAutoCancel(true)
            mBuilder.setOngoing(false)
            mBuilder.color = ContextCompat.getColor(this, R.color.colorPrimary)
            // The bar uses the truncated percentage, so 99.6 shows as 99.
            mBuilder.setProgress(100, percentage.toInt(), false)
            mBuilder.priority = Notification.PRIORITY_LOW
            mBuilder.setDefaults(Notification.DEFAULT_LIGHTS)
            mBuilder.setVibrate(longArrayOf(0L))
            // Uses the same id 1 as the foreground notification, so each update replaces it.
            notificationManager.notify(1, mBuilder.build())
            // On completion, all notifications are cleared and a success notice that opens
            // OfflineMapActivity is posted. stopForeground(false) then leaves foreground state but
            // keeps that notice shown.
            if (status.isComplete) {
                notificationManager.cancelAll()
                val resultIntent = Intent(this, OfflineMapActivity::class.java)
                val resultPendingIntent = PendingIntent.getActivity(
                    this, 0, resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val mBuilder = NotificationCompat.Builder(this, "NOTIFICAITON_CHANNEL_ID")
                mBuilder.setSmallIcon(R.drawable.ic_check_white_24dp)
                mBuilder.setContentTitle(OfflineMapActivity.myRegionName)
                mBuilder.setContentText("Region Downloaded Successfully")
                mBuilder.setAutoCancel(true)
                mBuilder.setOngoing(false)
                mBuilder.color = ContextCompat.getColor(this, R.color.colorPrimary)
                mBuilder.priority = Notification.PRIORITY_LOW
                mBuilder.setContentIntent(resultPendingIntent)
                notificationManager.notify(1, mBuilder.build())
                stopForeground(false)
            } else if (percentage == 100.0) {
                notificationManager.cancelAll()
                val resultIntent = Intent(this, OfflineMapActivity::class.java)
                val resultPendingIntent = PendingIntent.getActivity(
                    this, 0, resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val mBuilder = NotificationCompat.Builder(this, "NOTIFICAITON_CHANNEL_ID")
                mBuilder.setSmallIcon(R.drawable.ic_check_white_24dp)
                mBuilder.setContentTitle(OfflineMapActivity.myRegionName)
                mBuilder.setContentText("Region Downloaded Successfully")
                mBuilder.setAutoCancel(true)
                mBuilder.setOngoing(false)
                mBuilder.color = ContextCompat.getColor(this, R.color.colorPrimary)
                mBuilder.priority = Notification.PRIORITY_LOW
                mBuilder.setContentIntent(resultPendingIntent)
                notificationManager.notify(1, mBuilder.build())
                stopForeground(false)
            }
        }
        // Sent on every status change, whether or not the service is in background mode, with the
        // percentage as a Double extra.
        val offlineIntent = Intent()
        offlineIntent.action = "OFFLINE_SERVICE_RECEIVER_ACTION"
        offlineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        offlineIntent.putExtra("OFFLINE_SERVICE_PERCENTAGE_KEY", percentage)
        sendBroadcast(offlineIntent)
    }

}
