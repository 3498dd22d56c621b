package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R

import app.nearby.ViewIds
import i.b.a.a.a.c
import i.b.a.a.a.g_2

class OfflineProActivity : AppCompatActivity(), View.OnClickListener, c.c_2 {
    private lateinit var billingProcessor: c

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_pro)
        initViews()
    }

    private fun initViews() {
        // This activity is passed both as the Context and as the c.c_2 listener whose callbacks
        // appear below.
        billingProcessor = c(
            this,
            getString(R.string.billing_key),
            this@OfflineProActivity
        )
        billingProcessor.r()


        findViewById<LottieAnimationView>(ViewIds.proAnim).h(true)
        findViewById<CardView>(ViewIds.cvAds).setOnClickListener(this)
        findViewById<CardView>(ViewIds.cvOffline).setOnClickListener(this)
        findViewById<CardView>(ViewIds.cvBoth).setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // Each card sends its own fixed product id. These three strings are the only ids this
        // screen requests.
        when (v?.id) {
            R.id.cvAds -> {
                billingProcessor.y(this, "remove_ads")
            }
            R.id.cvOffline -> {
                billingProcessor.y(this, "purchase_offline")
            }
            R.id.cvBoth -> {
                billingProcessor.y(this, "purchase_both")
            }
        }
    }

    override fun onDestroy() {
        // Any exception is swallowed so that super.onDestroy always runs.
        try {
            billingProcessor.B()
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    /**
     * Required by c.c_2. The empty bodies mean purchases and errors cause no change on this
     * screen.
     */
    override fun onProductPurchased(productId: String, details: g_2?) {


    }

    override fun onPurchaseHistoryRestored() {

    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {

    }

    override fun onBillingInitialized() {

    }
}
