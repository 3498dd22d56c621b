/*
 * Offers three in-app purchases through BillingProcessor: removing ads, offline use, or both
 * together. initViews creates and initializes the processor with this activity as its context and
 * handler, sets the Lottie animation to loop, and wires three cards to onClick. onClick starts a
 * purchase with a fixed product id for each card. The processor exists before any card can be
 * clicked, and onDestroy releases it.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R

import app.nearby.ViewIds
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails

class OfflineProActivity : AppCompatActivity(), View.OnClickListener, BillingProcessor.IBillingHandler {
    /**
     * Assigned in initViews during onCreate, so onClick and onDestroy assume onCreate has already
     * run.
     */
    private lateinit var billingProcessor: BillingProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_pro)
        initViews()
    }

    private fun initViews() {
        // This activity is passed both as the Context and as the BillingProcessor.IBillingHandler listener whose callbacks
        // appear below.
        billingProcessor = BillingProcessor(
            this,
            getString(R.string.billing_key),
            this@OfflineProActivity
        )
        billingProcessor.initialize()


        findViewById<LottieAnimationView>(ViewIds.proAnim).loop(true)
        findViewById<CardView>(ViewIds.cvAds).setOnClickListener(this)
        findViewById<CardView>(ViewIds.cvOffline).setOnClickListener(this)
        findViewById<CardView>(ViewIds.cvBoth).setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.cvAds -> {
                // Product ids are fixed strings and must match the products configured for the app
                // in the store.
                billingProcessor.purchase(this, "remove_ads")
            }
            R.id.cvOffline -> {
                billingProcessor.purchase(this, "purchase_offline")
            }
            R.id.cvBoth -> {
                billingProcessor.purchase(this, "purchase_both")
            }
        }
    }

    override fun onDestroy() {
        try {
            // Any exception from release is discarded, so super.onDestroy still runs.
            billingProcessor.release()
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    /**
     * Required by BillingProcessor.IBillingHandler. The empty bodies mean purchases and errors cause no change on this
     * screen.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {


    }

    override fun onPurchaseHistoryRestored() {

    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {

    }

    override fun onBillingInitialized() {

    }
}
