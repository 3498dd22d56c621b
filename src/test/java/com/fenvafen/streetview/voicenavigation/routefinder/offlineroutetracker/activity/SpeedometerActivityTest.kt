/*
 * Checks the speedometer and AR speedometer screens, fed by location fixes that pass through
 * MyLocationService. setUp grants location, enables GPS, gives the alarm sound a 3 s media entry
 * and records every MediaPlayer created, so alarms can be counted and their end observed. start()
 * clicks Start, then starts and binds the service as the system would. fix() advances the looper
 * one second before each fix, so the clock readings below grow by one second per fix plus any
 * explicit idle.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Looper
import android.content.pm.PackageManager
import android.hardware.Camera
import android.widget.FrameLayout
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.CameraPreview
import org.robolectric.shadows.ShadowCamera
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service.MyLocationService
import com.github.lzyzsd.circleprogress.ArcProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The speedometers fed by the host's location through MyLocationService. */
@RunWith(RobolectricTestRunner::class)
class SpeedometerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every MediaPlayer created during a test, appended by the create listener; its size counts
     * the alarms rung.
     */
    private val players = ArrayList<MediaPlayer>()
    /**
     * Replaced by each start(), so it is the service of the latest run.
     */
    private lateinit var service: MyLocationService

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // the host's alarm sound, so that each alarm the app starts is a player we can count
        val alarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // A 3000 ms duration with no preparation delay lets an alarm play and then complete within
        // idle(3).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, alarm), ShadowMediaPlayer.MediaInfo(3000, 0))
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
    }

    /** Clicks start, then does for MyLocationService what the host does: start it and bind it. */
    fun <T : Activity> start(activity: T): T {
        service = Robolectric.buildService(MyLocationService::class.java).create().get()
        // Registered before the click so the screen's bindService connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MyLocationService::class.java), service.onBind(null))
        activity.findViewById<View>(R.id.startBtn).performClick()
        // Delivers to the service the latest start intent aimed at MyLocationService, which the
        // Start click left on the shadow application.
        service.onStartCommand(shadowOf(app).allStartedServices.last { it.component?.className == MyLocationService::class.java.name }, 0, 1)
        idle(0)
        return activity
    }

    /** A fix from the host one second after the last one (the service asks for one a second). */
    fun fix(lat: Double, metresPerSecond: Float) {
        idle(1)
        val location = place(lat)
        location.speed = metresPerSecond
        location.time = System.currentTimeMillis()
        // Time and elapsed realtime come from the clocks just advanced, so each fix is current and
        // one second newer than the last.
        location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        idle(0)
    }

    private fun place(lat: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 10.0 }

    /**
     * Advances the main looper's clock by the given seconds and runs everything due. idle(0) only
     * runs what is already due.
     */
    fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun startFeedsTheGaugesPauseDropsUpdatesResumeTakesThemAgainStopResets() {
        val activity = start(Robolectric.buildActivity(SpeedometerActivity::class.java).setup().get())
        val analog = activity.findViewById<ArcProgress>(R.id.speedoMeterAnalog)
        // The first second is counted as soon as Start is pressed.
        assertEquals("00:00:01", activity.text(R.id.tvTime))

        fix(50.0, 15f) // 15 m/s is 54 km/h on the gauge
        assertEquals(54, analog.progress)
        assertEquals("54 KM/H", activity.text(R.id.tvMax))
        assertEquals("0 KM/H", activity.text(R.id.tvAvg))
        idle(90)
        // 1 s at start, 1 s before the fix, then 90 s gives 92 s.
        assertEquals("00:01:32", activity.text(R.id.tvTime))
        fix(50.01, 25f)
        assertEquals(90, analog.progress)
        assertEquals("90 KM/H", activity.text(R.id.tvMax))
        assertEquals("0 KM/H", activity.text(R.id.tvMin))
        // 0.01 degree of latitude at the same longitude is about 1.11 km, and the distance is
        // shown to two decimals.
        assertEquals("1.11 KM", activity.text(R.id.tvDistance))

        activity.findViewById<View>(R.id.pauseBtn).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.resumeBtn).visibility)
        fix(50.02, 30f)
        // While paused, the fix is dropped: the gauge and the maximum both read 0.
        assertEquals(0, analog.progress)
        assertEquals("0 KM/H", activity.text(R.id.tvMax))
        activity.findViewById<View>(R.id.resumeBtn).performClick()
        fix(50.02, 30f)
        // 30 m/s times 3.6 is 108 km/h.
        assertEquals(108, analog.progress)
        assertEquals("108 KM/H", activity.text(R.id.tvMax))
        activity.findViewById<View>(R.id.pauseBtn).performClick()
        activity.findViewById<View>(R.id.resumeBtn).performClick() // within the second: still one timer
        idle(2)
        // The reading was 93 s after the second fix. The resume counts a second at once (94), the
        // fix adds one (95), the second resume one more (96) and idle(2) two more, giving 98. A
        // doubled timer would have added four.
        assertEquals("00:01:38", activity.text(R.id.tvTime))

        activity.findViewById<View>(R.id.stopBtn).performClick()
        idle(2)
        assertEquals("00:00:00", activity.text(R.id.tvTime))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.startBtn).visibility)
        fix(50.03, 40f)
        // After Stop, fixes are not shown and the distance starts again from zero.
        assertEquals(0, analog.progress)
        assertEquals("0.00 KM", activity.text(R.id.tvDistance))
    }

    @Test
    fun limitFromTheListOrTheDialogIsStoredAndASpeedAboveItRingsOnce() {
        val controller = Robolectric.buildActivity(SpeedometerActivity::class.java).setup()
        val activity = controller.get()
        val prefs = activity.getSharedPreferences("MY_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val list = activity.findViewById<RecyclerView>(R.id.rvSpeedLimits)
        activity.findViewById<View>(R.id.tvRecyclerView).performClick()
        assertEquals(View.VISIBLE, list.visibility)
        // Measuring and laying out the list creates its view holders, so the item at position 1
        // exists to be clicked.
        list.measure(0, 0)
        list.layout(0, 0, 400, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Picking the item at position 1 stores 40 under SPEED_THRESHOLD_KEY and hides the list.
        assertEquals(40, prefs.getInt("SPEED_THRESHOLD_KEY", 0))
        assertEquals(View.INVISIBLE, list.visibility)

        activity.findViewById<View>(R.id.ivBell).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.okButton).performClick() // an empty entry is refused
        assertEquals("Please enter speed limit", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.textLimit).setText("99999999999") // too big for an int: refused too
        dialog.findViewById<View>(R.id.okButton).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.textLimit).setText("70")
        dialog.findViewById<View>(R.id.okButton).performClick()
        assertEquals(70, prefs.getInt("SPEED_THRESHOLD_KEY", 0))
        assertTrue(!dialog.isShowing)

        start(activity)
        fix(50.0, 16.67f) // 60 km/h: under the limit
        assertEquals(0, players.size)
        fix(50.0, 25f) // 90 km/h: over it
        fix(50.0, 30f)
        // Two fixes over the limit, at 90 and 108 km/h, created one player. The second fix came
        // while the 3 s alarm was still playing, and it did not ring again.
        assertEquals(1, players.size)
        assertTrue(shadowOf(players[0]).state == ShadowMediaPlayer.State.STARTED)
        idle(3)
        // The 3 s alarm has completed after idle(3).
        assertTrue(shadowOf(players[0]).state != ShadowMediaPlayer.State.STARTED)
        val time = activity.text(R.id.tvTime)
        controller.pause().stop().destroy() // closed while running: the timer ends with the screen
        idle(3)
        assertEquals(time, activity.text(R.id.tvTime))
    }

    @Test
    fun arScreenPreviewsTheCameraDrivesTheGaugesAndTakesTheChosenColour() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A back camera with orientation 90 is registered, so the screen finds a camera to open
        // and sets its display orientation to 90.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val controller = Robolectric.buildActivity(ARSpeedometerActivity::class.java).create()
        val activity = controller.get()
        // Reads the private mCamera field by reflection right after create, to check that this
        // camera is the one previewed and later released.
        val camera = ARSpeedometerActivity::class.java.getDeclaredField("mCamera").apply { isAccessible = true }.get(activity) as Camera
        controller.start().postCreate(null).resume().visible() // the camera opened at create is kept
        val frame = activity.findViewById<FrameLayout>(R.id.cameraPreview)
        assertEquals(1, frame.childCount)
        val preview = frame.getChildAt(0) as CameraPreview
        assertEquals(90, shadowOf(camera).displayOrientation)
        // The shadow surface holder does not create a surface by itself, so its callbacks are
        // invoked by hand to start the preview on the preview's holder.
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }
        assertTrue(shadowOf(camera).isPreviewing)
        assertEquals(preview.holder, shadowOf(camera).previewDisplay)

        start(activity)
        val analog = activity.findViewById<ArcProgress>(R.id.speedoMeterAnalog)
        fix(50.0, 22f)
        // 22 m/s times 3.6 is 79.2, shown as 79. 31.11 m/s below is 111.996, shown as 112, so the
        // gauge rounds.
        assertEquals(79, analog.progress)
        // On the AR gauge the clock is the bottom text: 1 s at start plus the fix's second.
        assertEquals("00:00:02", analog.bottomText)
        assertEquals(0, players.size)
        fix(50.0, 31.11f) // 112 km/h, above the default limit of 100
        assertEquals(112, analog.progress)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.single()).state)
        idle(3)
        assertTrue(shadowOf(players.single()).state != ShadowMediaPlayer.State.STARTED)

        activity.findViewById<View>(R.id.colorPickBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.goldColor).performClick()
        // The chosen gold becomes the gauge's text colour, and the dialog closes.
        assertEquals(activity.getColor(R.color.Gold), analog.textColor)
        assertTrue(!dialog.isShowing)

        activity.findViewById<View>(R.id.stopBtn).performClick()
        idle(2)
        assertEquals(0, analog.progress)
        assertEquals("00:00:00", analog.bottomText)
        fix(50.0, 30f)
        assertEquals(0, analog.progress)
        start(activity) // the tick pending at stop counted nothing
        assertEquals("00:00:01", analog.bottomText)
        controller.pause()
        // Pausing the screen releases the camera.
        assertTrue(shadowOf(camera).isReleased)
        controller.stop().destroy() // left while running: the timer ends with the screen
        idle(3)
        assertEquals("00:00:01", analog.bottomText)
    }

    @Test
    fun arScreenWithoutTheCameraPermissionAsksForItAndRefusalShowsTheRestartMessage() {
        val activity = Robolectric.buildActivity(ARSpeedometerActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // The camera permission is requested with code 1, which the result below answers.
        assertEquals(1, request.requestCode)
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.please_restart_application_and_grant_camera_permission_in_order_to_use_compass),
            ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.findViewById<FrameLayout>(R.id.cameraPreview).childCount)
        activity.findViewById<View>(R.id.stopBtn).performClick() // stop before start only warns
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.startBtn).visibility)
        // The warning is a dialog, and the Start button stays visible.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
