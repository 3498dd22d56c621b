/*
 * Shows the splash layout, starts Firebase, the Facebook Audience Network and Google Mobile Ads
 * SDKs, and asks AdManager to preload the offline ads, then opens PrivacySecondActivity after a
 * delay. The 6-second timer is posted in onResume, and all pending callbacks are removed in
 * onPause. A pause before the timer fires therefore cancels it, and the next resume starts a full
 * 6 seconds again.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager

class SplashActivity : AppCompatActivity() {
    /**
     * Created together with the activity on the main thread, so the posted Runnable runs on that
     * thread.
     */
    private val handler = Handler()

    private fun initViews() {
        FirebaseApp.initializeApp(this)
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, getString(R.string.appid_admob))
        AdManager.preLoadAdsOffline(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        initViews()

        Log.d("offlinezzz", "onCreate")
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume and removed on pause. After 6 seconds the privacy screen opens, and
        // finish() keeps the splash off the back stack.
        handler.postDelayed(object : Runnable {
            override fun run() {
                moveToMain()
            }
        }, 6000L)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    private fun moveToMain() {
        Log.d("offlinezzz", "moveToMain")
        startActivity(Intent(this, PrivacySecondActivity::class.java))
        finish()
    }
}
