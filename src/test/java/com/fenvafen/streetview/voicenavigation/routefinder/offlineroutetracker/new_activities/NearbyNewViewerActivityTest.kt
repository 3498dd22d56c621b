/*
 * Opens the nearby viewer screen with one venue and checks what it shows and where its navigate
 * card leads, using the PlacesGeocoder shadow for address lookups. setUp fixes the user position
 * in AppConstants and gives the shadow one place at the venue's coordinates. The header therefore
 * shows the geocoder's address, 1 Test Street, not the venue's own address. Navigation must start
 * from the user fix and end at the venue, and offline it must not start at all.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import app.model.RouteCoordinates
import app.nearby.model.Venue
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.PlacesGeocoder
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.OfflineNavigationActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class NearbyNewViewerActivityTest {
    @Before
    fun setUp() {
        AppConstants.userLat = 51.51
        AppConstants.userLng = -0.12
        PlacesGeocoder.reset()
        PlacesGeocoder.place("1 Test Street", 51.5079, -0.1196).locality = "Testham"
    }

    private fun viewer(): NearbyNewViewerActivity {
        // The venue's coordinates match the geocoder place set in setUp.
        val venue = Venue("v01", "Riverside Kitchen", Venue.Location(51.5079, -0.1196, "12 Embankment Walk"), listOf(), "v-1", false)
        val sent = Intent(RuntimeEnvironment.getApplication(), NearbyNewViewerActivity::class.java)
            .putExtra(AppState.TOWARDS_NEARBY_VIEWER, venue)
        // delivered as on a device: through a parcel
        val parcel = Parcel.obtain()
        // Writing the intent out and reading it back means the activity receives the venue as
        // rebuilt by its parcel code, not the object passed in.
        sent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The extras class loader lets Venue be found when the extras are unparcelled.
        val intent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(Venue::class.java.classLoader) }
        return Robolectric.buildActivity(NearbyNewViewerActivity::class.java, intent).setup().get()
    }

    @Test
    fun viewerShowsTheVenueWithItsMarkerAndNavigatesFromTheUserFix() {
        val viewer = viewer()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("51.5079", viewer.findViewById<TextView>(R.id.tvLatitudeValue).text.toString())
        assertEquals("-0.1196", viewer.findViewById<TextView>(R.id.tvLongitudeValue).text.toString())
        // Comes from the geocoder shadow, not from the venue's 12 Embankment Walk.
        assertEquals("1 Test Street", viewer.findViewById<TextView>(R.id.tvHeader).text.toString())
        var markers: List<Marker> = listOf()
        // The map is handed over only when the looper drains, so the markers are captured after
        // the idle below.
        viewer.findViewById<MapView>(R.id.mapView).getMapAsync { markers = it.markers }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Riverside Kitchen"), markers.map { it.title })
        assertEquals(51.5079, markers[0].position.latitude, 0.0)

        viewer.findViewById<View>(R.id.cvNavigate).performClick()
        val toNavigation = shadowOf(viewer).nextStartedActivity
        assertEquals(OfflineNavigationActivity::class.java.name, toNavigation.component!!.className)
        val route = toNavigation.getParcelableExtra<RouteCoordinates>("NAVIGATION-APP")!!
        // The origin is the user fix from setUp, and the destination is the venue.
        assertEquals(listOf(51.51, -0.12, 51.5079, -0.1196), listOf(route.originLat, route.originLng, route.destLat, route.destLng))
    }

    @Test
    fun offlineTheViewerOpensNoNavigation() {
        // With no active network the navigate card shows a toast and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val viewer = viewer()
        viewer.findViewById<View>(R.id.cvNavigate).performClick()
        assertEquals("You need an active internet connection for navigation!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(viewer).nextStartedActivity)
    }
}
