package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.model.RouteCoordinates
import app.nearby.ViewIds
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.mapbox.api.directions.v5.DirectionsServer
import com.mapbox.services.android.navigation.ui.v5.NavigationView
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

/** Jobs 8-11 against the Directions server replacement on this machine. */
@RunWith(RobolectricTestRunner::class)
class RouteScreensTest {
    private lateinit var server: DirectionsServer
    private val app get() = RuntimeEnvironment.getApplication()

    // San Francisco -> Los Angeles: 559.1 km on the great circle, heading southeast
    private val route = RouteCoordinates(37.7749, -122.4194, 34.0522, -118.2437)

    @Before
    fun startServer() {
        // MyApplication's listener reads the config node into AdManager; a first run of MainActivity
        // takes that token; the server accepts the token the config holds
        shadowOf(Looper.getMainLooper()).idle()
        AppConstants.mapBoxConstantKey = AdManager.mapbox_access_token
        server = DirectionsServer(AdManager.mapbox_access_token)
        server.start()
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until the answer of the server (on OkHttp's thread) has arrived. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun navigation() = Robolectric.buildActivity(OfflineNavigationActivity::class.java,
        Intent(app, OfflineNavigationActivity::class.java).putExtra("NAVIGATION-APP", route)).setup().get()

    @Test
    fun navigationFetchesTheRouteStartsAndStopsNavigation() {
        val activity = navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val card = activity.findViewById<View>(ViewIds.cvDirections)
        val label = activity.findViewById<TextView>(ViewIds.tvNavigation)
        val instruction = activity.findViewById<NavigationView>(R.id.mapBoxNavView).getChildAt(0) as TextView
        card.performClick()
        assertEquals("Stop Navigation", label.text)
        idleUntil { instruction.text.isNotEmpty() }
        assertEquals("Head southeast - 559.1 km", instruction.text)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        card.performClick()
        assertEquals("Start Navigation", label.text)
        assertEquals("", instruction.text)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun navigationOfflineShowsItsMessage() {
        val activity = navigation()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        activity.findViewById<View>(ViewIds.cvDirections).performClick()
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast())
        assertEquals("Start Navigation", activity.findViewById<TextView>(ViewIds.tvNavigation).text)
    }
}
