package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.webkit.WebView
import android.widget.TextView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.NewTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    @Test
    fun privacyFirstShowsThePolicyAssetAndNextCloses() {
        val activity = Robolectric.buildActivity(PrivacyFirstActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(activity.assets.open("privacy_policy.html").bufferedReader().readText().contains("Privacy Policy"))
        activity.findViewById<TextView>(R.id.nextBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun testingScreensShowTheirLayouts() {
        for (cls in listOf(TestingActivity::class.java, NewTestActivity::class.java)) {
            val activity = Robolectric.buildActivity(cls).setup().get()
            val text = (activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).getChildAt(0) as TextView
            assertEquals(activity.getString(R.string.app_name), text.text.toString())
        }
    }
}
