/*
 * Checks the place screens: the map-and-street-view screen for a place, the panorama it opens, the
 * wiki page, the full-screen image, and the street view found by a searched name. The image tests
 * write a small JPEG into the app's files directory and pass its path in the intent. The map and
 * street-view tests first register names with the PlacesGeocoder shadow. They then run the main
 * looper so the asynchronous map, panorama and lookup callbacks have run before asserting.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.model.PlaceDetails
import app.nearby.ViewIds
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.PlacesGeocoder
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng
import com.jsibbold.zoomage.ZoomageView
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class PlaceViewsTest {
    /**
     * Advances the main looper by five seconds and runs the work due within them, so posted and
     * delayed callbacks such as the map's and the panorama's have run.
     */
    private fun idle() = ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

    private fun savedImage(): String {
        // The file name holds a space, so the path handed to the screens does too. An 8 x 4 ARGB
        // bitmap compressed at quality 90 is enough for a decodable image.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "eiffel tower.jpeg")
        val bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    /** Place map with its title marker -> street view card -> panorama of the image. */
    @Test
    fun placeMapOpensThePanoramaOfItsImage() {
        val path = savedImage()
        val place = PlaceDetails(path, 48.8584, 2.2945, "Eiffel Tower", 3, "k1", "https://x/1")
        val intent = Intent(RuntimeEnvironment.getApplication(), MapAndStreetViewActivity::class.java)
            .putExtra("STREET_VIEWS_TO_THEIR_VIEWS", place)
        val map = Robolectric.buildActivity(MapAndStreetViewActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Eiffel Tower", map.findViewById<TextView>(R.id.nameTv).text.toString())
        var mapboxMap: MapboxMap? = null
        // getMapAsync hands over the map only after the looper runs, so the idle below is needed
        // before mapboxMap is read.
        map.findViewById<MapView>(R.id.mapView).getMapAsync { mapboxMap = it }
        idle()
        // single() also proves that exactly one marker was placed. It must carry the place's title
        // and latitude, with the camera centred on the same latitude.
        val marker = mapboxMap!!.markers.single()
        assertEquals("Eiffel Tower", marker.title)
        assertEquals(48.8584, marker.position.latitude, 1e-9)
        assertEquals(48.8584, mapboxMap!!.cameraPosition.target.latitude, 1e-9)

        map.findViewById<android.view.View>(ViewIds.cvStreetView).performClick()
        idle()
        val next = shadowOf(map).nextStartedActivity
        assertEquals(MyPanaromaViewActivity::class.java.name, next.component!!.className)
        // The panorama screen receives the stored image path unchanged. Showing it puts an
        // ImageView with a drawable as the first child of the viewer layout.
        assertEquals(path, next.getStringExtra("OFFLINEPANAROMA"))

        val pano = Robolectric.buildActivity(MyPanaromaViewActivity::class.java, next).setup().get()
        val shown = pano.findViewById<RelativeLayout>(ViewIds.panoramaImageViewer).getChildAt(0) as ImageView
        assertNotNull(shown.drawable)
    }

    /** A place without coordinates (0,0) has no street view: the card opens nothing. */
    @Test
    fun placeWithoutCoordinatesOpensNoPanorama() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MapAndStreetViewActivity::class.java)
            .putExtra("STREET_VIEWS_TO_THEIR_VIEWS", PlaceDetails("", 0.0, 0.0, "Nowhere", 0, "No", ""))
        val map = Robolectric.buildActivity(MapAndStreetViewActivity::class.java, intent).setup().get()
        idle()
        map.findViewById<android.view.View>(ViewIds.cvStreetView).performClick()
        idle()
        assertEquals(null, shadowOf(map).nextStartedActivity)
    }

    /** Info opens the Wikipedia page of the name; expand shows the image full screen. */
    @Test
    fun wikiPageAndFullScreenImage() {
        val app = RuntimeEnvironment.getApplication()
        val wiki = Robolectric.buildActivity(WikiViewActivity::class.java,
            Intent(app, WikiViewActivity::class.java).putExtra("STREET_VIEWER_WIKI_KEY", "Eiffel Tower")).setup().get()
        assertEquals("Eiffel Tower", wiki.findViewById<TextView>(R.id.headerTv).text.toString())
        assertEquals("https://en.wikipedia.org/wiki/Eiffel Tower",
            shadowOf(wiki.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        val expand = Robolectric.buildActivity(ExpandViewActivity::class.java,
            Intent(app, ExpandViewActivity::class.java).putExtra("STREET_VIEW_TO_EXPANDABLE_ACTIVITY", savedImage())).setup().get()
        val image = expand.findViewById<ZoomageView>(R.id.imageView)
        // Polls up to 50 times, 50 ms apart (about 2.5 s), running the main looper each round,
        // because the drawable is not yet set when setup returns.
        for (i in 0 until 50) { if (image.drawable != null) break; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertNotNull(image.drawable)
        expand.findViewById<ImageView>(R.id.crossBtn).performClick()
        assertTrue(expand.isFinishing)
    }

    /**
     * Builds and resumes the searched street view screen, with the text under its intent key.
     */
    private fun searched(text: String): SearchedStreetViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchedStreetViewActivity::class.java)
            .putExtra("SEARCHED_STREET_VIEW_KEY", text)
        return Robolectric.buildActivity(SearchedStreetViewActivity::class.java, intent).setup().get()
    }

    /** The searched text is geocoded and the street view is set there; no such place closes. */
    @Test
    fun searchedStreetViewGoesToTheGeocodedPlaceOrCloses() {
        // Only names registered with the shadow resolve. Big Ben maps to these coordinates, and No
        // Such Place below resolves to nothing.
        PlacesGeocoder.place("Big Ben", 51.5007, -0.1246)
        val found = searched("Big Ben")
        idle()
        @Suppress("DEPRECATION")
        val fragment = found.fragmentManager.findFragmentById(R.id.streetViewFragment) as StreetViewPanoramaFragment
        var panorama: StreetViewPanorama? = null
        fragment.getStreetViewPanoramaAsync { panorama = it }
        idle()
        assertEquals(LatLng(51.5007, -0.1246), panorama!!.location.position)
        assertFalse(found.isFinishing)
        assertFalse(found.findViewById<android.view.View>(R.id.progressBar).isShown)

        val missing = searched("No Such Place")
        idle()
        assertTrue(missing.isFinishing)
        assertEquals("Street view is not available for this location", ShadowToast.getTextOfLatestToast())
        // Drains whatever the finishing screen left queued on the main looper before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
