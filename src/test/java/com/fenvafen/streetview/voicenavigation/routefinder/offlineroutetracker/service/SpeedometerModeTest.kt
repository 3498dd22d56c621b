/*
 * Runs MyLocationService in speedometer mode against the shadow LocationManager and collects every
 * SpeedStats it broadcasts. Each fix first advances the main-looper clock by a second, so fixes
 * carry growing times. Idling the looper lets the test cross the service's one-minute check. The
 * test then stops updates, checks that further fixes are ignored, and restarts the service to see
 * a fresh trip.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.model.SpeedStats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** MyLocationService's speedometer mode over the host's fixes. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service"]) // host clock
class SpeedometerModeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locations = app.getSystemService(LocationManager::class.java)

    private fun place(lat: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 10.0 }

    /**
     * The one-second idle spaces the fixes in time; time and elapsedRealtimeNanos are read from
     * the advanced clocks, and the final idle delivers the fix and its broadcast.
     */
    private fun fix(lat: Double, metresPerSecond: Float) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(locations).simulateLocation(place(lat).apply {
            speed = metresPerSecond
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fixesGiveSpeedMaxDistanceAndAfterAMinuteTheAverageStopStartsANewTrip() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val sent = ArrayList<SpeedStats>()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sent.add(intent.getParcelableExtra("SPEEDOMETER_DATA_KEY")!!)
            }
        }, IntentFilter("SPEEDOMETER_RECEIVER_ACTION"))
        val service = Robolectric.buildService(MyLocationService::class.java, Intent("SPEEDOMETER_TO_SERVICE"))
            .create().startCommand(0, 1).get()

        fix(50.0, 20f)
        fix(50.01, 10f)
        val near = place(50.0).distanceTo(place(50.01)) / 1000.0
        // Metres per second times 3.6 gives km/h: 20 gives 72, and 10 gives 36.
        assertEquals(listOf(72, 36), sent.map { it.speedInKph })
        // The maximum keeps the first fix's 72 even though the second fix is slower.
        assertEquals(72.0, sent[1].maxSpeed, 0.0)
        assertEquals(near, sent[1].distance, 1e-9)
        assertEquals(0.0, sent[1].avgSpeed, 0.0) // not yet a minute
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        fix(50.02, 10f) // 62 s after the first fix; distance is the straight line from it
        val far = place(50.0).distanceTo(place(50.02)) / 1000.0
        assertEquals(far, sent[2].distance, 1e-9)
        // The average is distance over elapsed hours: far km divided by 62/3600 h.
        assertEquals(far / (62.0 / 3600), sent[2].avgSpeed, 0.01)

        service.stopLocationUpdates()
        fix(50.03, 40f)
        // After stopLocationUpdates, the 40 m/s fix produces no broadcast.
        assertEquals(3, sent.size)
        service.onStartCommand(Intent("SPEEDOMETER_TO_SERVICE"), 0, 2)
        service.onStartCommand(Intent("SPEEDOMETER_TO_SERVICE"), 0, 3) // a repeat before the first connects
        fix(50.03, 5f)
        // 5 m/s is 18 km/h; maximum and distance start over with the new trip instead of carrying
        // 72 and the earlier distance.
        assertEquals(18.0, sent[3].maxSpeed, 0.0)
        assertEquals(0.0, sent[3].distance, 0.0)
    }
}
