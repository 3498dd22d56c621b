/*
 * Landing screen of the trip planner. On creation it builds the progress HUD and reads the user's
 * position from AppConstants. It lays out a four-column category grid and a one-column venue list,
 * starts a hotel-category venue search when connectivity is available, and sets up a banner ad.
 * The search is enqueued through a Retrofit service and finished by NearbyPlacesCallback, which
 * reads progressDialog and categoryName from this activity and fills the venue list. Category taps
 * open TripPlannerSpecificListActivity with a MyPlace, the where-to card opens destination
 * selection, and the nearby card reruns the search.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.kaopiz.kprogresshud.KProgressHUD
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.MainActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.FoursquareClient
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.FontHelper

import app.nearby.ViewIds
import app.adapter.CategoryAdapter
import app.callback.TwoTextButtonItemClickListener
import app.model.MyPlace
import app.model.TwoTextButtonItem
import app.nearby.model.VenueService

class TripPlannerLandingActivity : AppCompatActivity(), View.OnClickListener, TwoTextButtonItemClickListener {
    /**
     * Public and lateinit because NearbyPlacesCallback dismisses it from outside. It must be
     * assigned by initProgressDialog before any search starts, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: KProgressHUD
    /**
     * Both stay 0.0 until initViews copies AppConstants.userLat and userLng, so a search run
     * before that would query the point 0.0,0.0.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    private val categoryIdHotel = "4d4b7105d754a06379d81259"
    /**
     * Read by NearbyPlacesCallback and passed to each NearbyAdapter it creates.
     */
    var categoryName = "Travel & Hotels"
    private var currentPlace = "Current Location"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_planner_landing)
        // The order matters: initViews may start a search at once, and that search shows
        // progressDialog, so the HUD has to exist first.
        initProgressDialog()
        initViews()
        initBannerAds()
    }

    private fun getHotelsNearbyPlaces() {
        try {
            progressDialog.show()
        } catch (e: Exception) {

        }
        val service: VenueService = FoursquareClient.getInstance(this).create(VenueService::class.java)
        // The location sent is the stored latitude and longitude joined by a comma. For example,
        // 12.5 and 77.25 give "12.5,77.25".
        var ll: String = this.currentLatitude.toString() + "," + this.currentLongitude.toString()
        // This logs the AppConstants position, not the ll value sent below; the two agree only
        // while the copy made in initViews is still current.
        Log.d("APPRESPMNSE" , AppConstants.userLat.toString() + "," + AppConstants.userLng.toString())
        val call =
            service.getNearbyPlacesWithCategories(
                ll,
                getString(R.string.foresquare_client_id),
                getString(R.string.foresquare_secret_id),
                "20200920",
                "50",
                "100000",
                this.categoryIdHotel
            )
        // enqueue returns at once. The HUD stays up until NearbyPlacesCallback runs on either
        // outcome, or until the user cancels it.
        call.enqueue(NearbyPlacesCallback(this))

    }

    private fun initBannerAds() {
        val purchaseChecker = AdPurchaseChecker(this)
        val linearLayout = findViewById<LinearLayout>(R.id.adContainer)

        val admobAdSetup = com.google.android.gms.ads.AdView(this)

        admobAdSetup.setAdSize(com.google.android.gms.ads.AdSize.BANNER)
        admobAdSetup.setAdUnitId(AdManager.banner_admob_inApp)

        val fbAdSetup = com.facebook.ads.AdView(
            this, getString(R.string.tripPlannerLanding_banner_id),
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )

        // Both banner views are built on every call, but they are handed to AdManager only while
        // purchaseChecker reports that ads have not been purchased.
        if (purchaseChecker.isNotAdPurchased()) {
            AdManager.loadBannerForMainMediation(linearLayout, admobAdSetup, fbAdSetup)
        }
    }

    private fun initProgressDialog() {
        // This only configures the HUD; nothing appears until a search calls show(). Because it is
        // cancellable, it may already be gone when the callback runs, which is why the callback
        // checks isShowing first.
        progressDialog = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Getting Places")
            .setMaxProgress(100)
            .setAutoDismiss(true)
            .setCancellable(true)
            .setAnimationSpeed(1)
            .setDimAmount(0.5f)
    }

    private fun initViews() {
        // The location is copied only here, in onCreate, so later changes to AppConstants do not
        // reach this screen until it is created again.
        this.currentLatitude = AppConstants.userLat
        this.currentLongitude = AppConstants.userLng
        this.currentPlace = AppConstants.userAddress
        findViewById<CardView>(ViewIds.cvWhereTo).setOnClickListener(this)
        findViewById<CardView>(ViewIds.cvNearby).setOnClickListener(this)
        Glide.with(this)
                .load("https://files.example/trip_thumbnail.jpg")
            .into(findViewById<ImageView>(ViewIds.ivTripThumbnail))

        //CATEGORY INFLATION
        val rv = findViewById<RecyclerView>(ViewIds.recyclerViewCategories)
        rv.setLayoutManager(GridLayoutManager(this, 4))
        val categories: ArrayList<TwoTextButtonItem> = FontHelper.fillTripPlannerCategories()
        val adapter = CategoryAdapter(categories, this, this)
        findViewById<RecyclerView>(ViewIds.recyclerViewCategories).setAdapter(adapter)

        val nearbyRecycler = findViewById<RecyclerView>(ViewIds.recyclerViewHotel)
        // A one-column grid stacks the venues as a single list. Its adapter is set later by
        // NearbyPlacesCallback.
        nearbyRecycler.layoutManager = GridLayoutManager(this, 1)


        // When the device is offline at creation, no request is sent and the list stays empty; the
        // nearby card can retry.
        if (AppUtils.isConnectivityAvailable(this)) {
            getHotelsNearbyPlaces()
        } else {
            Toast.makeText(this, "Cannot Find Nearby Places", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * super.onBackPressed is not called, so the default handling does not finish the activity.
     * Leaving the screen is left to the ad helper, which is given an intent for MainActivity.
     */
    override fun onBackPressed() {
        val intent = Intent(this , MainActivity::class.java)
        InterstitialAdHelper.mediationOnBackPressedWithSwipe(this , AdManager.admobInterstitialAdOffline , AdManager.fbInterstitialAdOffline, intent)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.cvWhereTo -> startActivity(
                Intent(
                    this,
                    TripPlannerDestinationSelectionActivity::class.java
                )
            )
            // Reruns the same hotel search from the same stored location, which replaces the list
            // on success.
            R.id.cvNearby ->
                if (AppUtils.isConnectivityAvailable(this)){
                    getHotelsNearbyPlaces()
                }else{
                    Toast.makeText(this, "Cannot Find Nearby Places", Toast.LENGTH_SHORT).show()
                }
        }
    }

    /**
     * Dispatch depends on position, so the order of FontHelper.fillTripPlannerCategories
     * must match these branches. Positions outside 0 to 5 do nothing.
     */
    override fun onItemClicked(item: TwoTextButtonItem, position: Int) {
        when (position) {
            0 -> {
                // Every branch builds a MyPlace from the location copied in initViews plus a
                // category label and id. The branches differ only in those two strings.
                val place =
                    MyPlace(
                        this.currentLatitude,
                        this.currentLongitude,
                        this.currentPlace,
                        "Food",
                        "4d4b7105d754a06374d81259"
                    )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                // The intent carries the place under the "Model" key and is passed to the
                // interstitial helper rather than started here.
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(this , AdManager.admobInterstitialAdOffline , AdManager.fbInterstitialAdOffline, intent)

            }
            1 -> {
                val place =
                    MyPlace(
                        this.currentLatitude,
                        this.currentLongitude,
                        this.currentPlace,
                        "Arts & Entertainment",
                        "4d4b7104d754a06370d81259"
                    )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(this , AdManager.admobInterstitialAdOffline , AdManager.fbInterstitialAdOffline, intent)
            }
            2 -> {
                val place =
                    MyPlace(
                        this.currentLatitude,
                        this.currentLongitude,
                        this.currentPlace,
                        "Events",
                        "4d4b7105d754a06373d81259"
                    )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(this , AdManager.admobInterstitialAdOffline , AdManager.fbInterstitialAdOffline, intent)
            }
            3 -> {
                val place =
                    MyPlace(
                        this.currentLatitude,
                        this.currentLongitude,
                        this.currentPlace,
                        "Shops",
                        "4d4b7105d754a06378d81259"
                    )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(this , AdManager.admobInterstitialAdOffline , AdManager.fbInterstitialAdOffline, intent)
            }
            4 -> {
                val place =
                    MyPlace(
                        this.currentLatitude,
                        this.currentLongitude,
                        this.currentPlace,
                        "Hospitals",
                        "4bf58dd8d48988d196941735"
                    )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(this , AdManager.admobInterstitialAdOffline , AdManager.fbInterstitialAdOffline, intent)
            }
            5 -> {
                val place =
                    MyPlace(
                        this.currentLatitude,
                        this.currentLongitude,
                        this.currentPlace,
                        "Outdoor Recreation",
                        "4d4b7105d754a06377d81259"
                    )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(this , AdManager.admobInterstitialAdOffline , AdManager.fbInterstitialAdOffline, intent)
            }

        }
    }


}
