/*
 * Exercises the street-view place list and the tabbed street-view screen under Robolectric,
 * against the Firebase view-count node at "Offline Maps App"/"Street View Counts". Each test first
 * writes one placeholder image per world wonder to external storage and builds the activity. It
 * then drains the main looper so database callbacks and list rebuilds land before it reads any
 * row. Rows are bound straight from the adapter, and a data index is turned into an adapter
 * position by skipping the blank row at 0 and an ad row at every multiple of 5. Counts are read
 * back through storedCount, which also drains the looper.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.model.PlaceDetails
import app.model.ViewCountItem
import app.nearby.ViewIds
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.StreetViewNewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.PlaceCatalog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StreetViewListsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Parent node with one child per place, each holding a viewCounts value; the tests both read
     * it and write to it directly.
     */
    private val counts = FirebaseDatabase.getInstance().getReference("Offline Maps App").child("Street View Counts")
    private val wonders = PlaceCatalog.addWorldWondersToList()
    /**
     * Name of the first world wonder, which is the first page the World Wonders tab shows.
     */
    private val first = wonders[0].placeName

    /**
     * Runs every task queued on the main looper; database listeners and list rebuilds in these
     * tests only take effect after it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The first run's download: one image per world wonder, named after the place. */
    private fun saveWonderImages(): File {
        val dir = File(Environment.getExternalStorageDirectory(), ".New Offline Maps/World Wonders Images")
        dir.mkdirs()
        // The file name is the lower-cased place name plus .jpeg and the content is a placeholder;
        // the first test expects exactly this path back as the extra of the row's expand button.
        wonders.forEach { File(dir, it.placeName.lowercase() + ".jpeg").writeText("jpeg") }
        return dir
    }

    /**
     * Attaches a value listener to the counts node and drains the looper so the snapshot is
     * delivered, then returns the viewCounts of the one item whose viewName equals name. It
     * returns -1 if no snapshot arrived, and single throws when zero or several items carry that
     * name.
     */
    private fun storedCount(name: String): Int {
        var count = -1
        counts.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                count = snapshot.children.map { it.getValue(ViewCountItem::class.java)!! }.single { it.viewName == name }.viewCounts
            }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return count
    }

    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * The list of places with saved images and view counts; a tap opens the map and counts.
     * Each test counts a place of its own, from the 0 of the backend's data file.
     */
    @Test
    fun placesListShowsImagesAndCountsAndATapCounts() {
        val wonder = wonders[2]
        val image = File(saveWonderImages(), wonder.placeName.lowercase() + ".jpeg")
        // setup runs create, start and resume, so the list is already built when the looper is
        // drained.
        val controller = Robolectric.buildActivity(StreetViewNewActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        // The number of trending places, which come first in the list's data.
        val places = PlaceCatalog.addRandomPlacesToList().size
        // the world wonders follow the trending places, after the blank row and the ad rows
        val index = places + 2
        // Position p holds data index p - (p/5 + 1) unless p is a multiple of 5; for example index
        // 3 sits at 4 (4 - 1), index 4 at 6 (6 - 2), and position 5 is an ad row.
        val position = (1..list.adapter!!.itemCount).first { it % 5 != 0 && it - (it / 5 + 1) == index }
        val rowView = row(list, position)
        assertEquals(wonder.placeName, rowView.findViewById<TextView>(R.id.tvPlaceName).text.toString())
        assertEquals("0", rowView.findViewById<TextView>(R.id.tvView).text.toString())
        // Position 1 is the first data row, a trending place, whose expand extra only has to begin
        // with "Empty-".
        val trending = row(list, 1)
        trending.findViewById<View>(R.id.btnExpand).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("STREET_VIEW_TO_EXPANDABLE_ACTIVITY")!!
            .startsWith("Empty-"))

        rowView.findViewById<View>(R.id.btnExpand).performClick()
        // A wonder's expand button passes the absolute path of its saved image.
        assertEquals(image.absolutePath, shadowOf(activity).nextStartedActivity.getStringExtra("STREET_VIEW_TO_EXPANDABLE_ACTIVITY"))
        rowView.findViewById<View>(R.id.btnInfo).performClick()
        assertEquals(wonder.placeName, shadowOf(activity).nextStartedActivity.getStringExtra("STREET_VIEWER_WIKI_KEY"))
        // Share starts an intent wrapping another in EXTRA_INTENT, whose text begins with the
        // place name and includes the latitude.
        rowView.findViewById<View>(R.id.btnShare).performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Place Name: ${wonder.placeName}"))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Latitude: ${wonder.placeLat}"))

        // The tap opens the map screen with the place as a parcelable and writes the incremented
        // count; once the looper drains, the rebound row shows 1.
        rowView.performClick()
        idle()
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(MapAndStreetViewActivity::class.java.name, map.component!!.className)
        assertEquals(wonder.placeName, map.getParcelableExtra<PlaceDetails>("STREET_VIEWS_TO_THEIR_VIEWS")!!.placeName)
        assertEquals(1, storedCount(wonder.placeName))
        assertEquals("1", row(list, position).findViewById<TextView>(R.id.tvView).text.toString())
        // a place shown without its image counts under its own key too
        row(list, 2).performClick()
        idle()
        assertEquals(1, storedCount(PlaceCatalog.addRandomPlacesToList()[1].placeName))

        // once the screen is gone, a later count change no longer rebuilds its list
        val shown = list.adapter
        controller.destroy()
        // listChildIds maps each place name to its database child key, so the new count lands
        // under this place.
        counts.child(StreetViewNewActivity.listChildIds.first { it.childName == wonder.placeName }.childKey).child("viewCounts").setValue(1)
        idle()
        assertSame(shown, list.adapter)
    }

    /** Offline, the list is built at once from the counts loaded before, and a tap writes nothing. */
    @Test
    fun offlineListUsesTheLastCountsAndDoesNotCount() {
        saveWonderImages()
        // Set before the activity is built, as the counts kept from an earlier load; only
        // wonders[1] has an entry, with the count 4.
        StreetViewNewActivity.listResults = arrayListOf(ViewCountItem(wonders[1].placeName, 4))
        // With no active network the screen treats itself as offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(StreetViewNewActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        // wonders[1] is the second wonder, so its data index is one past the trending places.
        val index = PlaceCatalog.addRandomPlacesToList().size + 1
        val position = (1..list.adapter!!.itemCount).first { it % 5 != 0 && it - (it / 5 + 1) == index }
        val rowView = row(list, position)
        assertEquals("4", rowView.findViewById<TextView>(R.id.tvView).text.toString())
        // the place after it has no count: it shows 0, not the count of the place before
        assertEquals("0", row(list, position + if ((position + 1) % 5 == 0) 2 else 1)
            .findViewById<TextView>(R.id.tvView).text.toString())
        rowView.performClick()
        idle()
        // Still 0 from the data file, since an offline tap writes nothing.
        assertEquals(0, storedCount(wonders[1].placeName))
    }

    /** Seven tabs, the pages of the chosen tab, a page opens its place; search opens the search screen. */
    @Test
    fun streetViewTabsShowThePagesOfTheChosenTab() {
        saveWonderImages()
        val controller = Robolectric.buildActivity(StreetViewsActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val tabs = activity.findViewById<RecyclerView>(R.id.rvTabs)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(7, tabs.adapter!!.itemCount)
        // Before any tap the pager holds one page per trending place, the content of the first
        // tab.
        assertEquals(PlaceCatalog.addRandomPlacesToList().size, pager.adapter!!.count)
        // Tab position 1 is the World Wonders tab; choosing it replaces the pages with one per
        // wonder.
        val wondersTab = tabs.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("World Wonders", wondersTab.findViewById<TextView>(R.id.textView).text.toString())
        wondersTab.performClick()
        idle()
        assertEquals(wonders.size, pager.adapter!!.count)
        // The first fragment that is added and has a view is taken as the visible page.
        val page = activity.supportFragmentManager.fragments.first { it.isAdded && it.view != null }.view!!
        assertEquals(first, page.findViewById<TextView>(R.id.streetViewTv).text.toString())
        assertEquals("0", page.findViewById<TextView>(R.id.viewTv).text.toString())
        page.findViewById<View>(R.id.streetViewIv).performClick()
        idle()
        // This start is read from the application's shadow, not the activity's.
        assertEquals(MapAndStreetViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(1, storedCount(first))

        // The query is sent trimmed, so the surrounding spaces must not reach the search screen.
        activity.findViewById<EditText>(R.id.editText).setText("  Big Ben ")
        activity.findViewById<EditText>(R.id.editText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchedStreetViewActivity::class.java.name, search.component!!.className)
        assertEquals("Big Ben", search.getStringExtra("SEARCHED_STREET_VIEW_KEY"))
        activity.findViewById<View>(R.id.clearBtn).performClick()
        assertEquals("", activity.findViewById<EditText>(R.id.editText).text.toString())

        // once the screen is gone, a later count change no longer rebuilds its pages
        val shown = pager.adapter
        controller.destroy()
        counts.child(StreetViewsActivity.listChildIds.first { it.childName == first }.childKey).child("viewCounts").setValue(1)
        idle()
        assertSame(shown, pager.adapter)
    }
}
