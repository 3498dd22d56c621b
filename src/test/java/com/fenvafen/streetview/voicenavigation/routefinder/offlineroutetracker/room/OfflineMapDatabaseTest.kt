/*
 * Checks OfflineMapDatabase through both DAOs: rows are inserted, read back, updated and deleted
 * through the generated implementations. The file is then reopened by a plain Room builder with
 * its version reset, so that Room validates the schema against the tables already there. The
 * private INSTANCE singleton is cleared before and after, so getInstance never hands back a closed
 * database.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.model.PlaceSummary
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.models.MapMakerModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OfflineMapDatabaseTest {
    private fun forgetInstance() =
        OfflineMapDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

    /**
     * Longitude is the negated latitude, so both coordinates of a row can be checked from one
     * number: 20.25 gives -20.25.
     */
    private fun place(title: String?, lat: Double) = MapMakerModel().apply {
        itemTitle = title; itemLatitude = lat; itemLongitude = -lat; itemAddress = "Addr $title"
    }

    @Test
    fun daosWriteAndReadBackThroughTheGivenSqlAndRowsSurviveASchemaCheckedReopen() {
        forgetInstance()
        val context = RuntimeEnvironment.getApplication()
        val db = OfflineMapDatabase.getInstance(context)

        val nearby = db.nearbyDao as NearbyDaoImpl
        nearby.insertSingle(PlaceSummary("Parks", 7))
        nearby.insertSingle(PlaceSummary(null, 8))
        val (parks, unnamed) = nearby.all
        // On an empty table, ids are assigned from 1 in insert order.
        assertEquals(listOf(1, 2), listOf(parks.id, unnamed.id))
        assertNull(unnamed.placeName)
        // Update matches on id, so the new object must carry the stored row's id.
        nearby.updateSingle(PlaceSummary("Gym", 9).apply { id = parks.id })
        assertEquals("Gym", nearby.getById(parks.id).placeName)
        assertEquals(9, nearby.getById(parks.id).placeImage)
        // an explicit id that exists aborts the insert
        assertThrows(SQLiteConstraintException::class.java) { nearby.insertSingle(PlaceSummary("X", 1).apply { id = parks.id }) }
        nearby.deleteSingle(unnamed)
        assertEquals(listOf("Gym"), nearby.all.map { it.placeName })

        val maker = db.mapMakerDao as MapMakerDaoImpl
        maker.insertSingle(place("Home", 10.5))
        maker.insertSingle(place("Work", 20.25))
        val (home, work) = maker.all
        work.itemDescription = "office"
        maker.updateSingle(work)
        maker.deleteSingle(home)
        assertNull(maker.getById(home.id.toInt()))
        val kept = maker.all.single()
        // Work keeps id 2 after Home is deleted; its contact number was never set and reads back
        // null.
        assertEquals(listOf(2L, "Work", "office", "Addr Work", null), listOf(kept.id, kept.itemTitle, kept.itemDescription, kept.itemAddress, kept.itemContactNum))
        assertEquals(listOf(20.25, -20.25), listOf(kept.itemLatitude, kept.itemLongitude))
        db.close()
        forgetInstance()

        // With the version cleared Room takes the file for a pre-filled one and validates its tables
        SQLiteDatabase.openDatabase(context.getDatabasePath("offline_db").path, null, 0).use { it.version = 0 }
        // Built without getInstance; allowMainThreadQueries lets the checks run on the test
        // thread.
        val again = Room.databaseBuilder(context, OfflineMapDatabase::class.java, "offline_db").allowMainThreadQueries().build()
        assertEquals(listOf("Work"), again.mapMakerDao.all.map { it.itemTitle })
        assertEquals(listOf("Gym"), again.nearbyDao.all.map { it.placeName })
        again.close()
    }
}
