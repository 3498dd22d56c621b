/*
 * Shows one image full screen in a zoomable view, loaded by Glide from a URL passed as an intent
 * extra, with a banner ad at the bottom. The cross button finishes the screen directly, while back
 * goes through an interstitial ad helper first.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.jsibbold.zoomage.ZoomageView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper

class ExpandViewActivity : AppCompatActivity() {

    private lateinit var imageView: ZoomageView
    private lateinit var crossBtn: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expand_view)
        initViews()
        initBannerAds()
    }

    /**
     * Both the AdMob and Facebook banner views are always built, but they are only passed to
     * AdManager when AdPurchaseChecker reports no ad purchase.
     */
    private fun initBannerAds() {
        val adPurchaseChecker = AdPurchaseChecker(this)
        val adContainer = findViewById<LinearLayout>(R.id.adContainer)
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AdManager.banner_admob_inApp
        val fbAdView = com.facebook.ads.AdView(
            this, getString(R.string.expandView_banner_id),
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )
        if (adPurchaseChecker.isNotAdPurchased) {
            AdManager.loadBannerForMainMediation(adContainer, adView, fbAdView)
        }
    }

    private fun initViews() {
        imageView = findViewById(R.id.imageView)
        crossBtn = findViewById(R.id.crossBtn)

        // Finishes directly, so leaving by the cross skips the interstitial that the back button
        // goes through.
        crossBtn.setOnClickListener {
            finish()
        }
        val streetviewUrl = intent.getStringExtra("STREET_VIEW_TO_EXPANDABLE_ACTIVITY")
        // With no URL extra the zoomable view is left empty and no load starts.
        streetviewUrl?.let {
            // Glide.with(this) ties the request to this activity's lifecycle, so the load stops
            // when the activity is destroyed.
            Glide.with(this).load(streetviewUrl).into(imageView)
        }
    }

    /**
     * super is not called, so InterstitialAdHelper decides when this screen closes.
     */
    override fun onBackPressed() {
        InterstitialAdHelper.mediationBackPressSimple(
            this,
            AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
