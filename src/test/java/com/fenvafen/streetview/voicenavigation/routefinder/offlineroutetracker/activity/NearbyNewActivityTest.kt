/*
 * Tests the nearby screen against a local Foursquare server. The request goes out on a worker
 * thread, and the answer is handed to the main looper, where it fills the grid and is kept in
 * AppState. The kept list and the shouldGoForData flag let a second visit show results at once
 * without asking again. setUp puts those shared fields back to a state that forces a fetch, so the
 * tests do not depend on their order.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nearby.model.Venue
import com.foursquare.FoursquareServer
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.NearbyNewViewerActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NearbyNewActivityTest {
    @Before
    fun setUp() {
        FoursquareServer.start()
        // The position the nearby request is made around.
        AppConstants.userLat = 51.51
        AppConstants.userLng = -0.12
        // true with an empty list makes the screen fetch instead of reusing an earlier result.
        AppState.shouldGoForData = true
        AppState.listOfNearbyPlaces = ArrayList()
    }

    @Test
    fun venuesNearTheUserFillTheGridOpenTheViewerAndAreKeptForTheNextVisit() {
        val activity = Robolectric.buildActivity(NearbyNewActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.nearbyPlacesRecycleview)
        // the answer comes on a worker thread and is handed to the main looper
        val end = System.currentTimeMillis() + 10000
        // The adapter is only set once the answer arrives, so its presence marks the fetch as
        // done; polling stops after 10 s.
        while (grid.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // all twelve venues of the data file, nearest first, on the four shapes in turn
        assertEquals(12, grid.adapter!!.itemCount)
        assertEquals(listOf("Strand Hotel", "Riverside Kitchen", "Covent Art House"), AppState.listOfNearbyPlaces.take(3).map { it.name })
        // Shapes cycle through the four gradients by position, so the fifth venue, at index 4, is
        // back on gradient 1.
        assertEquals(
            listOf(R.drawable.bg_shape_gradient_1, R.drawable.bg_shape_gradient_2, R.drawable.bg_shape_gradient_3, R.drawable.bg_shape_gradient_4, R.drawable.bg_shape_gradient_1),
            AppState.listOfNearbyPlaces.take(5).map { it.shape })
        // Cleared after a successful fetch, which is what lets the next visit reuse the list.
        assertFalse(AppState.shouldGoForData)

        // Without an explicit measure and layout the grid has no view holders to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // Position 1 is the second-nearest venue, which must reach the viewer as a parcelable
        // extra.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val toViewer = shadowOf(activity).nextStartedActivity
        assertEquals(NearbyNewViewerActivity::class.java.name, toViewer.component!!.className)
        assertEquals("Riverside Kitchen", toViewer.getParcelableExtra<Venue>(AppState.TOWARDS_NEARBY_VIEWER)!!.name)

        // the second visit shows the kept list at once
        val again = Robolectric.buildActivity(NearbyNewActivity::class.java).setup().get()
        assertEquals(12, again.findViewById<RecyclerView>(R.id.nearbyPlacesRecycleview).adapter!!.itemCount)
    }

    @Test
    fun offlineTheScreenSaysSoAndAsksNothing() {
        // Offline, the screen shows a toast, sets no adapter and leaves the flag set, so the next
        // visit tries again.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(NearbyNewActivity::class.java).setup().get()
        assertEquals("Cannot Find Nearby Places", ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById<RecyclerView>(R.id.nearbyPlacesRecycleview).adapter)
        assertTrue(AppState.shouldGoForData)
    }
}
