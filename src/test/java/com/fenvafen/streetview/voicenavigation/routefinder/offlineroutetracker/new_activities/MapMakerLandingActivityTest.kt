/*
 * Drives the map-maker screen end to end: it adds places through the add form, checks that a blank
 * title is refused, deletes a row, reads what remains from the Room database and leaves with the
 * back key. The database singleton is cleared first. The user fix is set in AppConstants, because
 * every saved place takes its coordinates from that fix rather than from the form.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.MainActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room.OfflineMapDatabase
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MapMakerLandingActivityTest {
    @Test
    fun addsPlacesAtTheUserFixListsAndDeletesThemRefusesAnEmptyTitleAndGoesBackToMain() {
        // Clears the database's cached instance by reflection so getInstance builds a new one for
        // this run.
        OfflineMapDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        AppConstants.userLat = 48.85
        AppConstants.userLng = 2.35
        val activity = Robolectric.buildActivity(MapMakerLandingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        fun titles(): List<String> {
            // Drains the main looper so adapter updates land, then measures and lays out the list
            // so its rows exist as children before their titles are read.
            ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvPlaceTitle).text.toString() }
        }
        fun add(title: String, description: String) {
            activity.findViewById<View>(R.id.ivAddMarker).performClick()
            activity.findViewById<EditText>(R.id.etLayout1).setText(title)
            activity.findViewById<EditText>(R.id.etLayout2).setText(description)
            activity.findViewById<View>(R.id.ivSaveBtn).performClick()
        }
        add("Home", "garden")
        add("Work", "office")
        assertEquals(listOf("Home", "Work"), titles())
        // A title of spaces only is refused like an empty one, with a toast, and nothing is added.
        add("  ", "no title")
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast())
        assertEquals(2, titles().size)
        // Deleting the first row, Home, removes it from both the list and the database.
        list.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        assertEquals(listOf("Work"), titles())
        val saved = OfflineMapDatabase.getInstance(activity).mapMakerDao.all.single()
        // The saved place holds the AppConstants fix set above, and the description typed in the
        // form.
        assertEquals(listOf(48.85, 2.35), listOf(saved.itemLatitude, saved.itemLongitude))
        assertEquals("office", saved.itemDescription)

        // Back from this screen starts the main screen.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
