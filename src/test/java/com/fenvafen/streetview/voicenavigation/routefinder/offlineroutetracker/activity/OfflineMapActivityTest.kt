/*
 * Tests the offline map screen with a real Mapbox map view, a bound location service and
 * PlacesGeocoder. start() grants location access and registers MyLocationService's binder for
 * bindService. It then builds the screen, passes the queued service start to the service by hand
 * and waits for the map. fix() pushes GPS locations through the shadow LocationManager, and the
 * helpers idle the main looper after every action. The tests cover the marker, searching, traffic,
 * the first-run guide and the offline-region lifecycle, plus the refusals at latitude zero and
 * without a network.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service.MyLocationService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service.OfflineTaskService
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.PlacesGeocoder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class OfflineMapActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created once per test instance; its binder is what bindService hands back to the screen.
     */
    private val locationService = Robolectric.buildService(MyLocationService::class.java).create().get()
    private lateinit var activity: OfflineMapActivity
    private lateinit var map: MapboxMap

    @Before
    fun start() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MyLocationService::class.java), locationService.onBind(Intent()))
        activity = Robolectric.buildActivity(OfflineMapActivity::class.java).setup().get()
        // the host starts the service the screen asked for
        locationService.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        idle()
        // The map is only ready after the looper runs the async callback, hence the idle that
        // follows.
        activity.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun fix(lat: Double, lng: Double) {
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = lat
        location.longitude = lng
        location.time = System.currentTimeMillis()
        location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
        idle()
    }

    /**
     * single() fails on zero or several markers, so every check also proves the previous marker
     * was replaced rather than added to.
     */
    private fun marker() = map.markers.single().position.let { it.latitude to it.longitude }

    private fun click(id: Int, root: Activity = activity) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    private fun dialogClick(dialog: Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun offlineMapFixMarkerSearchVoiceTrafficAndFirstRunGuide() {
        assertEquals("mapbox://styles/mapbox/streets-v11", map.style!!.url)
        // The first fix places the marker and centres the camera on it at zoom 14.
        fix(48.85, 2.35)
        assertEquals(48.85 to 2.35, marker())
        assertEquals(48.85, map.cameraPosition.target.latitude, 0.0)
        assertEquals(14.0, map.cameraPosition.zoom, 0.0)
        // the first fix stops the location service
        fix(10.0, 10.0)
        assertEquals(48.85 to 2.35, marker())

        // typed place
        PlacesGeocoder.place("London", 51.5, -0.12)
        PlacesGeocoder.place("New York", 40.7, -74.0)
        activity.findViewById<EditText>(R.id.destEditText).setText("London")
        click(R.id.searchBtn)
        assertEquals(51.5 to -0.12, marker())
        // spoken place
        click(R.id.mikeBtn)
        val speech = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("New York")))
        idle()
        assertEquals(40.7 to -74.0, marker())
        // a spoken place not found: the progress dialog goes and the message shows
        click(R.id.mikeBtn)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Atlantis")))
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Cannot find place!", ShadowToast.getTextOfLatestToast())
        // the current-location button goes back to the fix
        click(R.id.currentLocBtn)
        assertEquals(48.85 to 2.35, marker())
        // unknown place and empty text
        activity.findViewById<EditText>(R.id.destEditText).setText("Atlantis")
        click(R.id.searchBtn)
        assertEquals("Cannot find place!", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.destEditText).setText("")
        click(R.id.searchBtn)
        assertEquals("Please enter any place name", ShadowToast.getTextOfLatestToast())

        // traffic toggle swaps style and icon, and back
        val icon = activity.findViewById<ImageView>(R.id.trafficIv)
        // Each tap switches between the streets and traffic-day styles and swaps the icon to
        // match.
        click(R.id.trafficBtn)
        assertEquals("mapbox://styles/mapbox/traffic-day-v2", map.style!!.url)
        assertEquals(R.drawable.ic_traffic_off, shadowOf(icon.drawable).createdFromResId)
        click(R.id.trafficBtn)
        assertEquals("mapbox://styles/mapbox/streets-v11", map.style!!.url)
        assertEquals(R.drawable.ic_traffic, shadowOf(icon.drawable).createdFromResId)

        // first-run guide: five hints, each dismissed by a touch, then remembered
        val decor = activity.window.decorView as ViewGroup
        // Only one guide hint is shown at a time; each touch dismisses it and brings up the next,
        // five in all.
        repeat(5) {
            val guide = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<GuideView>().single()
            guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        }
        assertTrue((0 until decor.childCount).none { decor.getChildAt(it) is GuideView })
        // Once the guide finishes, this flag is stored as false so it is not shown again.
        assertFalse(app.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("OfflineProApp", true))
    }

    @Test
    fun offlineRegionsNameDownloadInBackgroundListGoToDelete() {
        // The region download runs in OfflineTaskService, bound the same way as the location
        // service.
        val offline = Robolectric.buildService(OfflineTaskService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, OfflineTaskService::class.java), offline.onBind(Intent()))
        // The region is taken around this fix.
        fix(10.0, 20.0)

        click(R.id.cvDownloadMap)
        val nameDialog = ShadowDialog.getLatestDialog()
        // an empty name is refused and the dialog stays
        dialogClick(nameDialog, R.id.cardViewYes)
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("Please enter any valid region name.", alert.findViewById<TextView>(android.R.id.message).text.toString())
        alert.dismiss()
        assertTrue(nameDialog.isShowing)
        nameDialog.findViewById<EditText>(R.id.editText).setText("Home")
        dialogClick(nameDialog, R.id.cardViewYes)
        assertFalse(nameDialog.isShowing)

        val downloading = ShadowDialog.getLatestDialog()
        assertTrue(downloading.isShowing)
        // Drains queued service starts until the OfflineTaskService one, skipping any others still
        // queued.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == OfflineTaskService::class.java.name }
        offline.onStartCommand(started, 0, 1)
        // Moving to the background closes the progress dialog; completion is then reported by a
        // notification titled with the region name.
        dialogClick(downloading, R.id.moveToBgBtn)
        assertFalse(downloading.isShowing)

        val done = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Home", done.extras.getString("android.title"))
        assertEquals("Region Downloaded Successfully", done.extras.getString("android.text"))
        // The finished progress text has a leading space.
        assertEquals(" 100 %", downloading.findViewById<TextView>(R.id.tvProgress).text.toString())

        // the list shows the saved region; tapping it moves the camera there
        click(R.id.cvBottomLayout)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvEmpty).visibility)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewList)
        // measure(0, 0) is unspecified on both axes; the explicit layout then creates the rows to
        // read and click.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0)
        assertEquals("Home", row.findViewById<TextView>(R.id.tvRegionName).text.toString())
        row.performClick()
        idle()
        // The camera goes to 10.05875, 20.05875, 0.05875 degrees from the 10.0, 20.0 fix on each
        // axis, at zoom 10; the tolerance only absorbs floating-point rounding.
        assertEquals(10.05875, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(20.05875, map.cameraPosition.target.longitude, 1e-9)
        assertEquals(10.0, map.cameraPosition.zoom, 0.0)
        // Choosing a region also hides the drop-down list.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cvDropDown).visibility)

        // delete, confirmed, removes it
        click(R.id.cvBottomLayout)
        // Laid out again after reopening, so a fresh row exists to tap.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).findViewById<View>(R.id.tvDeleteRegion).performClick()
        idle()
        // Deletion needs confirmation through the positive button of an AlertDialog; a message
        // dialog then reports success.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Region deleted successfully.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        click(R.id.cvBottomLayout)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvEmpty).visibility)
    }

    @Test
    fun noFixAtZeroNoDownloadOffline() {
        // A latitude of exactly 0 is refused even with a non-zero longitude: a toast shows and no
        // marker is placed.
        fix(0.0, 5.0)
        assertEquals("Cannot connect with GPS.", ShadowToast.getTextOfLatestToast())
        assertTrue(map.markers.isEmpty())
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // With no active network, the download button shows a toast and never opens the region
        // dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        click(R.id.cvDownloadMap)
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is app.colordialog.DownloadRegionDialog)
    }
}
