/*
 * Tests the nearby-category search screen and the detailed venue screen, with PlacesGeocoder in
 * place of the real geocoder. Every search leaves as a chooser around a geo: URI, and searched()
 * unwraps the URI from the next started intent. The first test resets the Room singleton so recent
 * places come only from what it inserts. detailed() registers one place at a venue's coordinates
 * and opens the detail screen for that venue. Whether directions can be given then depends on the
 * user fix held in AppConstants.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.PlaceSummary
import app.model.RouteCoordinates
import app.nearby.model.Venue
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.PlacesGeocoder
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room.OfflineMapDatabase
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class NearbyPlacesActivityTest {
    /** The map search that a started chooser carries. */
    private fun searched(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.data?.toString()

    @Test
    fun categoriesAndRecentPlacesShowAndTypedSpokenOrTappedSearchesOpenTheMap() {
        // Clears the private static singleton field by reflection, so getInstance builds a fresh
        // database for this test's application instead of reusing one from an earlier test.
        OfflineMapDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val dao = OfflineMapDatabase.getInstance(RuntimeEnvironment.getApplication())!!.nearbyDao
        // One stored recent place makes the recent list hold one item and shows its header.
        dao.insertSingle(PlaceSummary("Coffee", R.drawable.coffee))
        val activity = Robolectric.buildActivity(NearbyPlacesActivity::class.java).setup().get()

        val categories = activity.findViewById<RecyclerView>(R.id.rvNearBy)
        assertEquals(15, categories.adapter!!.itemCount)
        // the odd one out, "More", spans the row
        val spans = (categories.layoutManager as GridLayoutManager).spanSizeLookup
        // Fifteen categories in a two-column grid leave the last one, at index 14, alone, so only
        // it spans both columns while indexes 0 and 13 span one.
        assertEquals(listOf(1, 1, 2), listOf(spans.getSpanSize(0), spans.getSpanSize(13), spans.getSpanSize(14)))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvRecent).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.recentTv).visibility)

        val editText = activity.findViewById<EditText>(R.id.editText)
        // The query is URI-encoded into the geo: URI, so the space becomes %20 and the ampersand
        // %26.
        editText.setText("fish & chips")
        activity.findViewById<View>(R.id.searchBtn).performClick()
        assertEquals("geo:0,0?q=fish%20%26%20chips", searched(activity))
        // An empty query only shows a toast; assertNull also confirms nothing was queued after the
        // earlier search was consumed.
        editText.setText("")
        activity.findViewById<View>(R.id.searchBtn).performClick()
        assertEquals("Please enter Place name", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // The mic starts speech recognition for a result; the first recognised phrase is searched
        // like typed text.
        activity.findViewById<View>(R.id.mikeBtn).performClick()
        val speech = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("museum")))
        assertEquals("geo:0,0?q=museum", searched(activity))

        // a tapped category is searched and kept once among the recent places
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        categories.layout(0, 0, 1080, 4000)
        // Position 0 is Restaurants; tapping it twice still stores it once, after the seeded
        // Coffee.
        repeat(2) { categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        assertEquals("geo:0,0?q=Restaurants", searched(activity))
        assertEquals(listOf("Coffee", "Restaurants"), dao.all.map { it.placeName })
    }

    /**
     * Clears the static places and registers one with a locality at the venue's exact coordinates,
     * so a reverse lookup from the venue returns it at a distance of 0 m.
     */
    private fun detailed(): DetailedMyNearbyActivity {
        PlacesGeocoder.reset()
        PlacesGeocoder.place("1 Test Street", 40.7527, -73.9772).locality = "Testham"
        val venue = Venue("v09", "Park Avenue Inn", Venue.Location(40.7527, -73.9772, "230 Park Avenue"), listOf(), "v-1", false)
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailedMyNearbyActivity::class.java)
            .putExtra(AppState.TOWARDS_NEARBY_VIEWER, venue)
        return Robolectric.buildActivity(DetailedMyNearbyActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailedScreenShowsTheVenueCopiesItsAddressAndNavigatesFromTheUserFix() {
        AppConstants.userLat = 40.75
        AppConstants.userLng = -73.98
        val activity = detailed()
        assertEquals("Park Avenue Inn", activity.findViewById<TextView>(R.id.placeNameHeader).text.toString())
        // The address shown comes from the reverse lookup, "1 Test Street", not from the venue's
        // own address field.
        assertEquals("1 Test Street", activity.findViewById<TextView>(R.id.tvAddress).text.toString())

        activity.findViewById<View>(R.id.ivCopy).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("1 Test Street", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Directions open OfflineNavigationActivity with a RouteCoordinates under
        // "NAVIGATION-APP": the origin is the user fix and the destination is the venue.
        activity.findViewById<View>(R.id.cvDirections).performClick()
        val toNavigation = shadowOf(activity).nextStartedActivity
        assertEquals(OfflineNavigationActivity::class.java.name, toNavigation.component!!.className)
        val route = toNavigation.getParcelableExtra<RouteCoordinates>("NAVIGATION-APP")!!
        assertEquals(listOf(40.75, -73.98, 40.7527, -73.9772), listOf(route.originLat, route.originLng, route.destLat, route.destLng))
    }

    @Test
    fun withoutAUserFixTheDetailedScreenFindsNoDirections() {
        // A fix of exactly 0, 0 counts as having no position.
        AppConstants.userLat = 0.0
        AppConstants.userLng = 0.0
        val activity = detailed()
        activity.findViewById<View>(R.id.cvDirections).performClick()
        assertEquals("Cannot find Directions for this place!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
