/*
 * Exercises the route finder, directions, voice navigation and navigation screens against a
 * DirectionsServer run on this machine, started before each test with the config's two tokens and
 * stopped after it. Place names resolve through the PlacesGeocoder shadow, which is seeded with
 * the two route ends. Screens that fetch a route get the answer on another thread, so idleUntil
 * keeps running the main looper until a condition holds. Each screen that goes on hands over a
 * RouteCoordinates under ONLYROUTE or NAVIGATION-APP; opened() reads it from the next started
 * intent and assertRoute compares it, origin first.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.model.RouteCoordinates
import app.nearby.ViewIds
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.PlacesGeocoder
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service.MyLocationService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.mapbox.api.directions.v5.DirectionsServer
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The route screens against the Directions server replacement on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class RouteScreensTest {
    /**
     * Started in startServer and stopped in stopServer. directionsShowAFailedRequest also stops
     * and restarts it itself.
     */
    private lateinit var server: DirectionsServer
    /**
     * A getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // San Francisco -> Los Angeles: 559 km on the great circle
    private val route = RouteCoordinates(37.7749, -122.4194, 34.0522, -118.2437)

    @Before
    fun startServer() {
        // MyApplication's listener reads the config node into AdManager; a first run of MainActivity
        // takes one of its two tokens; the server accepts both
        shadowOf(Looper.getMainLooper()).idle()
        // The screens read their token from AppConstants, so it is set to the first token before
        // any of them starts. navigationWithTheConfigsSecondTokenStartsAndStopsNavigation
        // overwrites it with the second.
        AppConstants.mapBoxConstantKey = AdManager.mapbox_access_token
        server = DirectionsServer(AdManager.mapbox_access_token, AdManager.map_box_id_GPS_2)
        server.start()
        // Seeds the geocoder shadow so both city names resolve to exactly the coordinates of
        // route.
        PlacesGeocoder.place("San Francisco", route.originLat, route.originLng)
        PlacesGeocoder.place("Los Angeles", route.destLat, route.destLng)
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until the answer of the server (on OkHttp's thread) has arrived. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 10 s of wall time, checking every 20 ms. The real clock is used because
        // the answer arrives on a real thread, not on the looper's clock.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Fails the test rather than letting it assert on a screen that never got its answer.
        throw AssertionError("timed out")
    }

    private fun opened(activity: Activity): RouteCoordinates? {
        var next = shadowOf(activity).nextStartedActivity
        // Skips started intents that name no component, so only a screen of the app is taken. The
        // result is null when nothing else was started.
        while (next != null && next.component == null) next = shadowOf(activity).nextStartedActivity
        if (next == null) return null
        // Directions receive the route under ONLYROUTE and navigation under NAVIGATION-APP. A
        // missing extra fails with the target class name as the message.
        val key = if (next.hasExtra("ONLYROUTE")) "ONLYROUTE" else "NAVIGATION-APP"
        return next.getParcelableExtra<RouteCoordinates>(key).also { assertNotNull(next.component!!.className, it) }
    }

    /**
     * Compares the four coordinates as one list so a mismatch shows every value. A null actual
     * throws at the !!.
     */
    private fun assertRoute(expected: RouteCoordinates, actual: RouteCoordinates?) = assertEquals(
        listOf(expected.originLat, expected.originLng, expected.destLat, expected.destLng),
        listOf(actual!!.originLat, actual.originLng, actual.destLat, actual.destLng))

    private fun search(field: EditText, text: String) {
        field.setText(text)
        // Sending the search action runs the field's editor action listener, which is where a
        // typed name gets looked up.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun routeFinderGeocodesSwapsAndOpensDirections() {
        val activity = Robolectric.buildActivity(RouteFinderActivity::class.java).setup().get()
        val origin = activity.findViewById<EditText>(R.id.originEditText)
        val dest = activity.findViewById<EditText>(R.id.destEditText)
        search(origin, "Los Angeles")
        search(dest, "San Francisco")
        // newBtn swaps the two fields. The looked-up Los Angeles becomes the destination and San
        // Francisco the origin, which gives route's direction.
        activity.findViewById<View>(R.id.newBtn).performClick()
        assertEquals("San Francisco", origin.text.toString())
        assertEquals("Los Angeles", dest.text.toString())
        activity.findViewById<View>(R.id.cardSearch).performClick()
        // peek leaves the intent in the queue so opened() can still take it below.
        assertEquals(OfflineDirectionsActivity::class.java.name,
            shadowOf(activity).peekNextStartedActivity().component!!.className)
        assertRoute(route, opened(activity))
    }

    @Test
    fun routeFinderLooksUpSwappedAndEditedPlacesAndOpensNoRouteForAnUnknownOne() {
        PlacesGeocoder.place("Sacramento", 38.58, -121.49)
        val activity = Robolectric.buildActivity(RouteFinderActivity::class.java).setup().get()
        val origin = activity.findViewById<EditText>(R.id.originEditText)
        val dest = activity.findViewById<EditText>(R.id.destEditText)
        fun searchCard(): RouteCoordinates? {
            activity.findViewById<View>(R.id.cardSearch).performClick()
            // Runs a second of looper time so any lookup queued by the click finishes before the
            // started intent is read.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
            return opened(activity)
        }
        // only the origin looked up, then swapped: the new origin text is looked up
        search(origin, "Los Angeles")
        dest.setText("San Francisco")
        activity.findViewById<View>(R.id.newBtn).performClick()
        // Los Angeles was searched and San Francisco only typed, then the fields were swapped. The
        // typed origin must therefore be looked up at the search card, giving San Francisco to Los
        // Angeles.
        assertRoute(route, searchCard())
        // both looked up, then the destination edited: it is looked up again
        dest.setText("Sacramento")
        // The San Francisco origin stays, and the edited destination resolves to Sacramento's
        // registered 38.58, -121.49.
        assertRoute(RouteCoordinates(route.originLat, route.originLng, 38.58, -121.49), searchCard())
        // an unknown place opens no route
        origin.setText("Atlantis")
        assertEquals(null, searchCard())
        assertEquals("Cannot find place!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun routeFinderTakesMyLocationAndRejectsAnUnknownPlace() {
        // The origin button copies the address into the field, and the route later leaves from
        // this latitude and longitude.
        AppConstants.userLat = 37.0; AppConstants.userLng = -122.0; AppConstants.userAddress = "Market St"
        val activity = Robolectric.buildActivity(RouteFinderActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.ivOrigin).performClick()
        assertEquals("Market St", activity.findViewById<EditText>(R.id.originEditText).text.toString())
        // An unknown destination only toasts; the next search with a known name replaces it.
        search(activity.findViewById(R.id.destEditText), "Atlantis")
        assertEquals("Cannot find place!", ShadowToast.getTextOfLatestToast())
        search(activity.findViewById(R.id.destEditText), "Los Angeles")
        // my location is not geocoded by name: the route leaves from the position
        activity.findViewById<View>(R.id.cardSearch).performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertRoute(RouteCoordinates(37.0, -122.0, route.destLat, route.destLng), opened(activity))
    }

    /**
     * Opens the directions screen straight from an intent carrying route, as the finder does.
     */
    private fun directions() = Robolectric.buildActivity(OfflineDirectionsActivity::class.java,
        Intent(app, OfflineDirectionsActivity::class.java).putExtra("ONLYROUTE", route)).setup().get()

    @Test
    fun directionsShowTheServersRouteAndOpenNavigation() {
        val activity = directions()
        val distance = activity.findViewById<TextView>(ViewIds.tvDuration)
        // The distance label fills only once the server's answer has been handled on the main
        // looper.
        idleUntil { distance.text.isNotEmpty() }
        assertEquals("Distance: 559 km", distance.text.toString())
        var map: MapboxMap? = null
        activity.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        val style = map!!.style!!
        // The drawn line is the first feature of the route source. Its first and last points must
        // be the two ends, compared in GeoJSON's longitude, latitude order.
        val line = style.getSourceAs<GeoJsonSource>("route-source-id")!!.features.features()!![0].geometry() as LineString
        // The icon source holds one point per end, origin first.
        val pins = style.getSourceAs<GeoJsonSource>("icon-source-id")!!.features.features()!!.map { it.geometry() as Point }
        assertEquals(listOf(route.originLng, route.originLat, route.destLng, route.destLat),
            listOf(line.coordinates().first(), line.coordinates().last()).flatMap { listOf(it.longitude(), it.latitude()) })
        assertEquals(listOf(Point.fromLngLat(route.originLng, route.originLat),
            Point.fromLngLat(route.destLng, route.destLat)), pins)
        assertNotNull(style.getLayer("icon-layer-id"))

        // The directions card opens navigation with the same route.
        activity.findViewById<View>(ViewIds.cvDirections).performClick()
        assertRoute(route, opened(activity))
    }

    @Test
    fun directionsShowAFailedRequest() {
        server.stop()
        // start() returns the server's base URL. Stopping right after leaves a URL nothing listens
        // on, so every request made through the property fails to connect.
        System.setProperty(DirectionsServer.BASE_URL_PROPERTY, server.start().also { server.stop() })
        directions()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Cannot find Route", ShadowToast.getTextOfLatestToast())
        // navigation's request fails too: its dialog goes and the card offers the start again
        val activity = navigation()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(ViewIds.cvDirections).performClick()
        // The progress dialog closes once the failed answer comes back.
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("Start Navigation", activity.findViewById<TextView>(ViewIds.tvNavigation).text)
        // One toast comes from the directions screen and one from navigation.
        assertEquals(2, ShadowToast.shownToastCount())
        // Running again, so stopServer after the test has a started server to stop.
        server.start()
    }

    private fun voiceNavigation(): VoiceNavigationActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The service is created and started with the VOICE_TO_SERVICE action. Registering its
        // binder makes the screen's bindService connect to this same instance.
        val service = Robolectric.buildService(MyLocationService::class.java,
            Intent(app, MyLocationService::class.java).setAction("VOICE_TO_SERVICE")).create().startCommand(0, 1).get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MyLocationService::class.java), service.onBind(null))
        // Idling lets the connection and registrations posted during setup run before the screen
        // is used.
        return Robolectric.buildActivity(VoiceNavigationActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun missingPlacesShowTheirMessages() {
        val finder = Robolectric.buildActivity(RouteFinderActivity::class.java).setup().get()
        finder.findViewById<EditText>(R.id.originEditText).setText("San Francisco")
        finder.findViewById<View>(R.id.cardSearch).performClick()
        // The finder needs both fields; with only an origin it toasts and starts nothing.
        assertEquals("Please Fill all the fields.", ShadowToast.getTextOfLatestToast())

        // no fix from the service yet: a typed destination asks for the origin first
        val voice = voiceNavigation()
        search(voice.findViewById(R.id.destEditText), "Los Angeles")
        assertEquals("Please enter origin location!", ShadowToast.getTextOfLatestToast())
        voice.findViewById<View>(R.id.cardSearch).performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // With no origin fix and no looked-up destination, pressing the card reports the location
        // as missing and opens no route.
        assertEquals("Location is missing!", ShadowToast.getTextOfLatestToast())
        assertEquals(null, opened(voice))
    }

    @Test
    fun voiceNavigationTakesTheServicesFixAndASpokenDestination() {
        val activity = voiceNavigation()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = route.originLat; longitude = route.originLng }
        // Simulated on the shadow LocationManager, the fix reaches the service and then the
        // screen's VoiceBroadcastReceiver. It becomes the origin of every route below.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        // the fix came in on a receiver no other app can send to
        assertEquals(Context.RECEIVER_NOT_EXPORTED, shadowOf(app).registeredReceivers
            .single { it.broadcastReceiver is VoiceNavigationActivity.VoiceBroadcastReceiver }.flags)

        // a destination looked up, then edited, is looked up again
        search(activity.findViewById(R.id.destEditText), "San Francisco")
        activity.findViewById<EditText>(R.id.destEditText).setText("Los Angeles")
        activity.findViewById<View>(R.id.cardSearch).performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertRoute(route, opened(activity))

        activity.findViewById<View>(R.id.mikeBtn).performClick()
        // The mike button asks for speech recognition for a result. Feeding back Los Angeles as
        // the recognised text sets the destination and opens the route.
        val speech = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Los Angeles")))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertRoute(route, opened(activity))

        // cleared, the destination is missing again; a typed unknown place changes nothing
        activity.findViewById<View>(R.id.clearBtn).performClick()
        assertEquals("", activity.findViewById<EditText>(R.id.destEditText).text.toString())
        activity.findViewById<EditText>(R.id.destEditText).setText("Atlantis")
        // Atlantis is only typed, not searched, and is unknown to the shadow, so pressing the card
        // still finds no destination.
        activity.findViewById<View>(R.id.cardSearch).performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals("Location is missing!", ShadowToast.getTextOfLatestToast())
        assertEquals(null, opened(activity))
    }

    @Test
    fun voiceNavigationClosedBeforeItsServiceConnectedReleasesItsReceiver() {
        // Only create and destroy run, and no binder is registered for the service, so the screen
        // never connects. Even so, no VoiceBroadcastReceiver may remain afterwards.
        Robolectric.buildActivity(VoiceNavigationActivity::class.java).create().destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is VoiceNavigationActivity.VoiceBroadcastReceiver })
    }

    private fun navigation() = Robolectric.buildActivity(OfflineNavigationActivity::class.java,
        Intent(app, OfflineNavigationActivity::class.java).putExtra("NAVIGATION-APP", route)).setup().get()

    @Test
    fun navigationWithTheConfigsSecondTokenStartsAndStopsNavigation() {
        AppConstants.mapBoxConstantKey = AdManager.map_box_id_GPS_2 // a first run that took the other key
        val activity = navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val card = activity.findViewById<View>(ViewIds.cvDirections)
        val label = activity.findViewById<TextView>(ViewIds.tvNavigation)
        card.performClick()
        assertEquals("Stop Navigation", label.text)
        // Starting shows a progress dialog while the route is requested with the second token,
        // which the server also accepts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idleUntil { !ShadowDialog.getLatestDialog().isShowing } // the route arrived and navigation started

        card.performClick()
        assertEquals("Start Navigation", label.text)
        // Stopping resets the label and closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun navigationOfflineShowsItsMessage() {
        val activity = navigation()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the screen see no connection, so the card only toasts and
        // the label stays at Start Navigation.
        shadowOf(cm).setActiveNetworkInfo(null)
        activity.findViewById<View>(ViewIds.cvDirections).performClick()
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast())
        assertEquals("Start Navigation", activity.findViewById<TextView>(ViewIds.tvNavigation).text)
    }
}
