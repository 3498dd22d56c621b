/*
 * With an interstitial that was created but never loaded, each InterstitialAdHelper flow skips the
 * ad and acts at once. The swipe flow starts the target and finishes, the simple click starts the
 * target and keeps the screen, and the back press only finishes.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.app.Activity
import android.content.Intent
import com.facebook.ads.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdHelperTest {
    private fun screen() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun withNoAdLoadedEachFlowGoesOnAtOnce() {
        val target = Intent("open.next.screen")
        // Never loaded, so no flow can show it.
        val ad = InterstitialAd(screen(), AdManager.fb_interstitial_id_inApp_1)

        val swiped = screen()
        InterstitialAdHelper.mediationBeforeClickWithSwipe(swiped, null, ad, target, "click")
        assertEquals("open.next.screen", shadowOf(swiped).nextStartedActivity.action)
        assertTrue(swiped.isFinishing)

        val simple = screen()
        InterstitialAdHelper.mediationForSimpleClickWithoutTimer(simple, null, ad, target)
        assertEquals("open.next.screen", shadowOf(simple).nextStartedActivity.action)
        assertFalse(simple.isFinishing)

        val back = screen()
        InterstitialAdHelper.mediationBackPressSimple(back, null, ad)
        // The back-press flow starts no activity.
        assertNull(shadowOf(back).nextStartedActivity)
        assertTrue(back.isFinishing)
    }
}
