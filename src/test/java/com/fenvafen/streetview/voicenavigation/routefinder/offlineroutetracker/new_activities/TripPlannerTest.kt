/*
 * Drives the trip planner screens against FoursquareServer, started in setUp, and against the
 * PlacesGeocoder shadow, which is given New York. Lists are read only after idleUntil sees an
 * adapter set; rows are then found by laying the list out at a fixed size and matching their place
 * names. Each next screen is built from the intent its caller started, so the tests walk landing,
 * list, viewer and navigation as a user would. Other tests run offline or against a port that
 * never answers, checking the toasts and that the loading dialog closes with its screen.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.NearbyAdapter
import app.model.MyPlace
import app.model.RouteCoordinates
import app.nearby.model.Venue
import app.nearby.model.VenueSearchResponse
import app.nearby.model.VenueService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.PlacesGeocoder
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.OfflineNavigationActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.FoursquareClient
import com.foursquare.FoursquareServer
import com.google.gson.Gson
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import java.net.InetAddress
import java.net.ServerSocket

/** The trip planner against the Foursquare server replacement on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class TripPlannerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FoursquareServer.start()
        AppConstants.userLat = 51.5074
        AppConstants.userLng = -0.1278
        AppConstants.userAddress = "Trafalgar Square"
        // Searches for New York resolve to this point.
        PlacesGeocoder.place("New York", 40.758, -73.9855).locality = "New York"
    }

    /** Runs the main looper until the answer of the server (on OkHttp's thread) has arrived. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to ten seconds, draining the looper each round and sleeping 20 ms so the
        // network thread can deliver; it throws AssertionError if done never becomes true.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Fails unless the last screen started is of the expected class, then builds that class
        // from that very intent so its extras arrive as sent.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun laidOut(rv: RecyclerView): RecyclerView {
        // Exact 1080 by 6000 specs give the list room to lay out the rows these tests expect as
        // children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        return rv
    }

    /** The venue names a list shows, once the server's answer has filled it. */
    private fun venues(activity: Activity, id: Int): List<String> {
        val rv = activity.findViewById<RecyclerView>(id)
        // The adapter is set only once the server's answer has been handled.
        idleUntil { rv.adapter != null }
        laidOut(rv)
        // Rows without a place-name view, such as blank and ad rows, are dropped by mapNotNull.
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tvPlaceName)?.text?.toString() }
    }

    private fun row(activity: Activity, id: Int, name: String): View {
        val rv = activity.findViewById<RecyclerView>(id)
        // first throws if no row shows that name, so a missing venue fails here.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvPlaceName)?.text == name }
    }

    @Test
    fun landingListsHotelsNearTheUserAndOpensCategoriesVenuesAndWhereTo() {
        val landing = Robolectric.buildActivity(TripPlannerLandingActivity::class.java).setup().get()
        assertEquals(listOf("Strand Hotel"), venues(landing, R.id.recyclerViewHotel))
        row(landing, R.id.recyclerViewHotel, "Strand Hotel").performClick()
        val hotel = next(landing, TripPlannerViewerActivity::class.java)
        assertEquals("51.5112", hotel.findViewById<TextView>(R.id.tvLatitudeValue).text)

        // The fourth category tile leads to the Shops list.
        laidOut(landing.findViewById(R.id.recyclerViewCategories)).getChildAt(3).performClick()
        val list = next(landing, TripPlannerSpecificListActivity::class.java)
        assertEquals("Shops", list.findViewById<TextView>(R.id.tvHeader).text)
        assertEquals(listOf("Bridge Street Market"), venues(list, R.id.recyclerView))

        landing.findViewById<View>(R.id.cvWhereTo).performClick()
        next(landing, TripPlannerDestinationSelectionActivity::class.java)

        // a later search that finds no venues takes the earlier ones away
        val call = FoursquareClient.getInstance(landing).create(VenueService::class.java)
            .getNearbyPlacesWithCategories("", "", "", "", "", "", "")
        val none = Gson().fromJson("""{"response":{"venues":[]}}""", VenueSearchResponse::class.java)
        // Feeds the empty result to the callback as if the server had answered; the hotel list's
        // adapter must then be cleared.
        NearbyPlacesCallback(landing).onResponse(call, Response.success(none))
        assertNull(landing.findViewById<RecyclerView>(R.id.recyclerViewHotel).adapter)
    }

    @Test
    fun destinationHotelsCategoryListViewerAndNavigation() {
        val selection = Robolectric.buildActivity(TripPlannerDestinationSelectionActivity::class.java).setup().get()
        // New York is resolved by the geocoder shadow, and its name becomes the destination
        // landing's header.
        selection.findViewById<EditText>(R.id.destEditText).setText("New York")
        selection.findViewById<View>(R.id.searchBtn).performClick()

        val landing = next(selection, TripPlannerDestinationLandingActivity::class.java)
        assertEquals("New York", landing.findViewById<TextView>(R.id.tvPro).text)
        assertEquals(listOf("Park Avenue Inn"), venues(landing, R.id.recyclerViewHotel))
        val tiles = laidOut(landing.findViewById(R.id.recyclerViewCategories))
        // The destination landing shows six category tiles, with Food first.
        assertEquals(6, tiles.childCount)
        assertEquals("Food", tiles.getChildAt(0).findViewById<TextView>(R.id.textView).text)
        tiles.getChildAt(0).performClick()

        val list = next(landing, TripPlannerSpecificListActivity::class.java)
        assertEquals("Food", list.findViewById<TextView>(R.id.tvHeader).text)
        assertEquals(listOf("Midtown Deli"), venues(list, R.id.recyclerView))
        val deli = row(list, R.id.recyclerView, "Midtown Deli")
        assertEquals("101 West 42nd Street", deli.findViewById<TextView>(R.id.tvAddress).text)
        deli.findViewById<View>(R.id.ivShare).performClick()
        val share = shadowOf(list).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text is a map link built from the venue's latitude and longitude.
        assertEquals("https://maps.google.com/?q=40.7549,-73.984", share.getStringExtra(Intent.EXTRA_TEXT))
        deli.performClick()

        val viewer = next(list, TripPlannerViewerActivity::class.java)
        assertEquals("40.7549", viewer.findViewById<TextView>(R.id.tvLatitudeValue).text)
        assertEquals("-73.984", viewer.findViewById<TextView>(R.id.tvLongitudeValue).text)
        assertEquals("New York", viewer.findViewById<TextView>(R.id.tvHeader).text)
        var map: MapboxMap? = null
        viewer.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Midtown Deli", map!!.markers.single().title)
        // The camera is centred on the venue.
        assertEquals(40.7549, map!!.cameraPosition.target.latitude, 1e-9)

        viewer.findViewById<View>(R.id.cvNavigate).performClick()
        val route = shadowOf(viewer).nextStartedActivity
        assertEquals(OfflineNavigationActivity::class.java.name, route.component!!.className)
        val coordinates = route.getParcelableExtra<RouteCoordinates>("NAVIGATION-APP")!!
        // The route starts at the user fix from setUp, not at the searched destination, and ends
        // at the venue.
        assertEquals(listOf(51.5074, -0.1278, 40.7549, -73.984),
            listOf(coordinates.originLat, coordinates.originLng, coordinates.destLat, coordinates.destLng))
    }

    /** A server that has not answered yet when the user leaves: the HUD closes with the screen. */
    @Test
    fun leavingTheDestinationWhileItLoadsClosesTheHud() {
        // The cached web client is cleared by reflection so the next use builds a client from the
        // base URL property.
        val client = FoursquareClient::class.java.getDeclaredField("webClient").apply { isAccessible = true }
        try {
            // A loopback socket with a backlog of one that never accepts, so requests to it get no
            // answer and the loading dialog stays up.
            ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
                System.setProperty(FoursquareServer.BASE_URL_PROPERTY, "http://127.0.0.1:${silent.localPort}/v2/")
                client.set(null, null)
                val controller = Robolectric.buildActivity(TripPlannerDestinationLandingActivity::class.java).setup()
                val hud = ShadowDialog.getLatestDialog()
                assertTrue(hud.isShowing)
                // Leaving the screen must dismiss the dialog even though the request is still
                // pending.
                controller.pause().stop().destroy()
                assertFalse(hud.isShowing)
            }
        } finally {
            // Runs even when an assertion fails: it drops the client pointed at the silent port
            // and starts the server again for later tests.
            client.set(null, null)
            FoursquareServer.start()
        }
    }

    @Test
    fun destinationSelectionRefusesEmptyAndUnknownAndTakesSpeech() {
        val selection = Robolectric.buildActivity(TripPlannerDestinationSelectionActivity::class.java).setup().get()
        // An empty field is refused with a toast.
        selection.findViewById<View>(R.id.searchBtn).performClick()
        assertEquals("Please enter any place name", ShadowToast.getTextOfLatestToast())
        // A name the geocoder cannot resolve gives a different toast, and neither case starts a
        // screen.
        selection.findViewById<EditText>(R.id.destEditText).setText("Atlantis")
        selection.findViewById<View>(R.id.searchBtn).performClick()
        assertEquals("Cannot find place!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(selection).nextStartedActivity)

        // The microphone button starts speech recognition for a result; returning New York as the
        // first result moves on to the destination landing, just as typing it would.
        selection.findViewById<View>(R.id.mikeBtn).performClick()
        val speech = shadowOf(selection).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(selection).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("New York")))
        val landing = next(selection, TripPlannerDestinationLandingActivity::class.java)
        assertEquals("New York", landing.findViewById<TextView>(R.id.tvPro).text)
    }

    @Test
    fun offlineListAndViewerShowTheirMessages() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        // A category place for the Shops list; with no network, the list shows a toast and never
        // gets an adapter.
        val place = MyPlace(51.5074, -0.1278, "London", "Shops", "4d4b7105d754a06378d81259")
        val list = Robolectric.buildActivity(TripPlannerSpecificListActivity::class.java,
            Intent(app, TripPlannerSpecificListActivity::class.java).putExtra("Model", place)).setup().get()
        assertEquals("Cannot Find Nearby Places", ShadowToast.getTextOfLatestToast())
        assertNull(list.findViewById<RecyclerView>(R.id.recyclerView).adapter)

        // The venue has no address; offline, the viewer's navigate card only shows a toast.
        val venue = Venue("v05", "Bridge Street Market", Venue.Location(51.5055, -0.0905, null), listOf(), "r", false)
        val viewer = Robolectric.buildActivity(TripPlannerViewerActivity::class.java,
            Intent(app, TripPlannerViewerActivity::class.java).putExtra(AppState.TOWARDS_NEARBY_VIEWER, venue)).setup().get()
        viewer.findViewById<View>(R.id.cvNavigate).performClick()
        assertEquals("You need an active internet connection for navigation!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(viewer).nextStartedActivity)
    }

    /** A blank row first and an ad row at every fifth position; venues fill the rest in order. */
    @Test
    fun nearbyAdapterSkipsTheBlankAndAdRows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Nine venues; only the ninth has a null address.
        val list = ArrayList((1..9).map { Venue("v$it", "Venue $it", Venue.Location(1.0, 2.0, if (it == 9) null else "Street $it"), listOf(), "r", false) })
        val adapter = NearbyAdapter(list, activity, { }, "Shops")
        // 9 venues, plus one blank row, plus ad rows at positions 5 and 10, give 12 items.
        assertEquals(12, adapter.itemCount)
        // Type 2 is the blank row, 0 an ad row and 1 a venue.
        assertEquals(listOf(2, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1), (0 until 12).map { adapter.getItemViewType(it) })
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        laidOut(rv)
        assertEquals(12, rv.childCount)
        val names = (0 until 12).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tvPlaceName) }.map {
            // The address is read from the name view's parent, so each name is paired with its own
            // row's address.
            it.text.toString() + "/" + (it.parent as View).findViewById<TextView>(R.id.tvAddress).text
        }
        // Venue 9 has no address, so its address line shows its name instead.
        assertEquals((1..8).map { "Venue $it/Street $it" } + "Venue 9/Venue 9", names)
    }
}
