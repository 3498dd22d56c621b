/*
 * Drives the weather screen under Robolectric against the replacement weather server. setUp fixes
 * the user's position and address in AppConstants and gives the PlacesGeocoder shadow two cities,
 * then each test builds the activity and reads its views. The replies are not yet shown when
 * setup() returns, so waitUntil keeps running the main looper until the expected text appears. The
 * base URL reaches the client through a system property. The client has to be rebuilt whenever
 * that property changes, so resetClient runs in both setUp and tearDown.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.nearby.ViewIds
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.PlacesGeocoder
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.WeatherClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.openweathermap.WeatherServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** The weather screen against the weather server replacement, with a Geocoder that knows two cities. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class WeatherNewActivityTest {
    /**
     * Address the server started on, kept so tearDown can restore the property after a test points
     * it elsewhere.
     */
    private lateinit var serverUrl: String

    @Before
    fun setUp() {
        serverUrl = WeatherServer.start()
        resetClient()
        AppConstants.userLat = 51.5
        AppConstants.userLng = -0.12
        AppConstants.userAddress = "221B Baker Street"
        PlacesGeocoder.reset() // places other tests left
        // The returned place carries the locality and country that the screen shows as place name
        // and country; the user fix at 51.5, -0.12 resolves to this entry, as the first test
        // expects.
        PlacesGeocoder.place("London", 51.5074, -0.1278).apply { locality = "London"; countryName = "United Kingdom" }
        PlacesGeocoder.place("Sydney", -33.8688, 151.2093).apply { locality = "Sydney"; countryName = "Australia" }
    }

    @After
    fun tearDown() {
        // Undoes the unreachable URL set by the failure test, so that later tests in the same JVM
        // reach the server again.
        System.setProperty(WeatherServer.BASE_URL_PROPERTY, serverUrl)
        resetClient()
    }

    /** WeatherClient keeps the first Retrofit it builds; each test reads the base URL afresh. */
    private fun resetClient() =
        WeatherClient::class.java.getDeclaredField("webClient").run { isAccessible = true; set(null, null) }

    private fun WeatherNewActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Polls for up to ten seconds, running queued main-looper work and sleeping 20 ms between
     * checks; the closing assert fails the test if the condition never held.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun showsWeatherAtTheUserFixThenAtATypedPlace() {
        val screen = Robolectric.buildActivity(WeatherNewActivity::class.java).setup().get()
        waitUntil { screen.text(ViewIds.tvPlaceWeather).isNotEmpty() }
        assertEquals("221B Baker Street", screen.text(ViewIds.tvHeader))
        assertEquals("London", screen.text(ViewIds.tvPlaceName))
        assertEquals("United Kingdom", screen.text(ViewIds.tvPlaceCountry))
        // The shown value is the Kelvin reading minus 273.15: 284.6 - 273.15 = 11.45.
        assertEquals("11.45\u00B0 C", screen.text(ViewIds.tvPlaceWeather)) // 284.6 K
        assertEquals("broken clouds", screen.text(ViewIds.tvPlaceDesc))
        assertEquals("81 %", screen.text(ViewIds.tvHumidity))
        assertEquals("4.6 m/s", screen.text(ViewIds.tvWind))
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), screen.text(ViewIds.tvTodayDate))

        // Padded input still yields the plain city name in the header and place views, so the
        // query is trimmed before use.
        screen.findViewById<EditText>(ViewIds.destEditText).setText(" Sydney ")
        screen.findViewById<View>(ViewIds.searchBtn).performClick()
        waitUntil { screen.text(ViewIds.tvPlaceName) == "Sydney" }
        assertEquals("Sydney", screen.text(ViewIds.tvHeader))
        assertEquals("Australia", screen.text(ViewIds.tvPlaceCountry))
        // 295.8 - 273.15 = 22.65.
        assertEquals("22.65\u00B0 C", screen.text(ViewIds.tvPlaceWeather)) // 295.8 K
        assertEquals("clear sky", screen.text(ViewIds.tvPlaceDesc))
    }

    @Test
    fun searchBoxRefusesBlankKeepsScreenOnUnknownPlaceAndClears() {
        val screen = Robolectric.buildActivity(WeatherNewActivity::class.java).setup().get()
        waitUntil { screen.text(ViewIds.tvPlaceName) == "London" }
        val box = screen.findViewById<EditText>(ViewIds.destEditText)
        box.setText("   ")
        // Action code 0 fires the box's editor listener as the keyboard would; for blank input it
        // only gives the toast.
        box.onEditorAction(0)
        assertEquals("Please enter any location", ShadowToast.getTextOfLatestToast())
        box.setText("Atlantis")
        screen.findViewById<View>(ViewIds.searchBtn).performClick()
        // Atlantis is not among the shadow's places; after the queued work runs, the header and
        // place still show the first result.
        ShadowLooper.idleMainLooper()
        assertEquals("221B Baker Street", screen.text(ViewIds.tvHeader))
        assertEquals("London", screen.text(ViewIds.tvPlaceName))
        screen.findViewById<View>(ViewIds.clearBtn).performClick()
        assertEquals("", box.text.toString())
    }

    @Test
    fun failedRequestAndNoNetworkShowTheirMessages() {
        // Nothing answers at this address, so the request fails; setUp already dropped the cached
        // client, so the activity's client is built with this URL.
        System.setProperty(WeatherServer.BASE_URL_PROPERTY, "http://127.0.0.1:1/data/2.5/")
        val screen = Robolectric.buildActivity(WeatherNewActivity::class.java).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Cannot get weather!" }
        assertEquals("", screen.text(ViewIds.tvPlaceWeather))

        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the check happens at startup, and the toast is there right after
        // setup with no waiting.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        Robolectric.buildActivity(WeatherNewActivity::class.java).setup()
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast())
    }
}
