/*
 * Checks AdManager's writes to the ads config node in the Firebase database. A listener mirrors
 * the node into stored, and the node is seeded; after the looper is idled, the test reads what
 * updateCounter and adClicked wrote. Each kind of write goes through only once per received
 * snapshot, so a second call before the next snapshot changes nothing.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.os.Looper
import app.model.AppConfig
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    @Test
    fun counterAndClickWritesPassTheSnapshotGateOncePerSnapshot() {
        val app = RuntimeEnvironment.getApplication()
        val node = FirebaseDatabase.getInstance().getReference("Offline Maps Ads")
            .child("Offline Maps Ads").child("-LjyOclxa_CF2E5BGVDg")
        // Latest value seen by the test's own listener, read after each idle.
        var stored: AppConfig? = null
        node.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                stored = snapshot.getValue(AppConfig::class.java)
            }
            override fun onCancelled(error: DatabaseError) {}
        })
        // Seeds counter 2 and clicks 1 so that a single accepted write shows as a change.
        node.child("current_counter").setValue(2)
        node.child("ad_click_value").setValue(1)
        shadowOf(Looper.getMainLooper()).idle()

        // 2 flips to 1; the second call finds the gate closed until the next snapshot
        AdManager.updateCounter(app)
        AdManager.updateCounter(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1.0, stored!!.current_counter, 0.0)
        assertEquals(1.0, AdManager.current_counter, 0.0)

        // the write's snapshot opened the gate again: one click counts, the next is dropped
        AdManager.adClicked(app)
        AdManager.adClicked(app)
        shadowOf(Looper.getMainLooper()).idle()
        // 1 + 1 = 2: only the first of the two clicks was written.
        assertEquals(2.0, stored!!.ad_click_value, 0.0)
    }
}
