/*
 * Checks that the application class Robolectric starts reads the ads config node into AdManager
 * once the looper runs. It also checks that later changes to the node reach AdManager through the
 * same listener.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun startsAndMapsTheAdsConfigNodeIntoAdManager() {
        // Robolectric creates the application named in the manifest, so its startup code has
        // already run.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdManager.haveGotSnapshot)
        assertEquals("fb-interstitial", AdManager.fb_interstitial_id_inApp_1)
        assertEquals(5000.0, AdManager.interstitialtime, 0.0)

        // a change to the node reaches AdManager through the listener MyApplication registered
        val node = FirebaseDatabase.getInstance().getReference("Offline Maps Ads")
            .child("Offline Maps Ads").child("-LjyOclxa_CF2E5BGVDg")
        node.child("fb_native_inApp").setValue("fb-native-2")
        node.child("ad_click_value").setValue(5)
        node.child("ad_impression_value").setValue(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("fb-native-2", AdManager.fb_native_id_inApp_1)
        // Clicks over impressions as a percentage: 5 / 200 × 100 = 2.5.
        assertEquals(2.5f, AdManager.percentage, 0.0001f)
        // Resets the native id after the check.
        node.child("fb_native_inApp").setValue("fb-native")
    }
}
