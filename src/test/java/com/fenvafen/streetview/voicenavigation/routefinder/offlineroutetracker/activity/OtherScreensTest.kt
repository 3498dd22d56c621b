/*
 * Drives the privacy and exit screens through Robolectric. Each test builds a screen to its
 * resumed state, acts on its views, and then checks the loaded page, a toast, the started intent
 * or the finishing flag.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.view.View
import android.webkit.WebView
import android.widget.RatingBar
import android.widget.TextView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    @Test
    fun privacyFirstShowsThePolicyAssetAndNextCloses() {
        val activity = Robolectric.buildActivity(PrivacyFirstActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).lastLoadedUrl)
        activity.findViewById<TextView>(R.id.nextBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitScreenRatesAndClosesOrGoesBack() {
        val activity = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        val ratingBar = activity.findViewById<RatingBar>(R.id.ratingBar)
        // Setting the rating fires the bar's change listener at once. A rating of 3 only shows a
        // thank-you toast, while 5 below starts an intent whose data is the rate_app string.
        ratingBar.rating = 3f
        assertEquals("Thank your for your feedback", ShadowToast.getTextOfLatestToast())
        ratingBar.rating = 5f
        assertEquals(activity.getString(R.string.rate_app), shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.cardViewNo).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // This is a second screen, so its finishing flag can come only from the Yes card and not
        // from the No card's navigation.
        val leaving = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        leaving.findViewById<View>(R.id.cardViewYes).performClick()
        assertTrue(leaving.isFinishing)
    }
}
