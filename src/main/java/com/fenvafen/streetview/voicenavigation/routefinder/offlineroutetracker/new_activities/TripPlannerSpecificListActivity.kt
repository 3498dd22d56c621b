/*
 * Lists nearby venues for one category taken from the launching intent, and opens the chosen venue
 * in TripPlannerViewerActivity. onCreate builds the progress HUD, then initViews copies the
 * MyPlace extra into fields, sets the header text and icon, and, if a connection is available,
 * enqueues a Retrofit venue query. NearbyPlacesCallback dismisses the HUD and fills the
 * RecyclerView with a NearbyAdapter. Its VenueClickListener hands each tapped venue to the viewer
 * through the interstitial helper. Banner ads load last, and only while no ad purchase is
 * detected.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.kaopiz.kprogresshud.KProgressHUD
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import app.nearby.ViewIds
import app.adapter.NearbyAdapter
import app.model.MyPlace
import app.nearby.model.Venue
import app.nearby.model.VenueClickListener as OnVenueClickListener
import app.nearby.model.VenueSearchResponse
import app.nearby.model.VenueService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.FoursquareClient
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripPlannerSpecificListActivity : AppCompatActivity() {

    /**
     * These defaults hold only until initViews overwrites them from the intent model;
     * categoryIdHotel is passed as the category argument of the venue query.
     */
    private var categoryIdHotel: String = "4d4b7105d754a06379d81259"
    /**
     * NearbyPlacesCallback reads this through its activity reference when it builds the adapter.
     */
    var categoryName: String = "Travel & Hotels"
    private var currentLatitude: Double = 0.0
    private var currentLongitude: Double = 0.0
    private var currentPlace: String = "Current Location"
    /**
     * Both callbacks touch this, so initProgressDialog must run before getCategoryNearbyPlaces;
     * onCreate keeps that order.
     */
    lateinit var progressDialog: KProgressHUD


    /**
     * Matching is exact, so any name not listed here, including a differently cased "food", falls
     * to else and gets the hotel icon.
     */
    private fun getCategoryImageFromName(name: String): Int {
        return when (name) {
            "Travel & Hotels" -> R.drawable.ic_hotel_icon
            "Food" -> R.drawable.ic_food_plain_icon
            "Shops" -> R.drawable.ic_shop_plain_icon
            "Hospitals" -> R.drawable.ic_hospital_plain_icon
            "Outdoor Recreation" -> R.drawable.ic_outdoor_plain_icon
            "Arts & Entertainment" -> R.drawable.ic_art_plain_icon
            "Events" -> R.drawable.ic_event_plain_icon
            else -> R.drawable.ic_hotel_icon
        }
    }


    /**
     * The call is asynchronous, so this only shows the HUD and NearbyPlacesCallback dismisses it.
     * The location is sent as "lat,lng": 12.5 and 77.25 become "12.5,77.25".
     */
    private fun getCategoryNearbyPlaces() {
        progressDialog.show()
        FoursquareClient.getInstance(this).create(VenueService::class.java)
            .getNearbyPlacesWithCategories(
                "$currentLatitude,$currentLongitude",
                getString(R.string.foresquare_client_id),
                getString(R.string.foresquare_secret_id),
                "20200920",
                "50",
                "100000",
                categoryIdHotel
            ).enqueue(NearbyPlacesCallback(this))
    }

    /**
     * A nested class, not an inner one, so it reaches the screen only through the activity it is
     * given; Retrofit on Android delivers these callbacks on the main thread, which makes the
     * Toast and view calls here possible.
     */
    class NearbyPlacesCallback(private val activity: TripPlannerSpecificListActivity) : Callback<VenueSearchResponse> {
        override fun onFailure(call: Call<VenueSearchResponse>, t: Throwable) {
            // The HUD is cancellable and auto-dismissing, so it may already be gone; the isShowing
            // check avoids a second dismiss.
            if (activity.progressDialog.isShowing) activity.progressDialog.dismiss()
            Toast.makeText(activity, "Cannot locate Nearby Places", Toast.LENGTH_SHORT).show()
        }

        override fun onResponse(call: Call<VenueSearchResponse>, response: Response<VenueSearchResponse>) {
            if (activity.progressDialog.isShowing) activity.progressDialog.dismiss()
            if (response.isSuccessful) {
                Log.d("APPRESPMNSE", " ${response.body()}")
                // This is cleared on every successful HTTP status, even when the body is null or
                // the list is empty.
                AppState.shouldGoForData = false
                response.body()?.let {
                    val venueList = (it.response.venues as ArrayList<Venue>)
                    // An empty list leaves the RecyclerView without an adapter, so the screen
                    // stays blank and no message is shown.
                    if (venueList.size > 0) {
                        val recyclerAdapter = NearbyAdapter(
                            venueList,
                            activity,
                            VenueClickListener(this),
                            activity.categoryName
                        )
                        activity.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = recyclerAdapter
                    }
                }
            } else {
                // A non-2xx status only logs the error body and shows a toast; the HUD was already
                // dismissed above.
                Log.d("APPRESPMNSE", "Unsuccess ${response.errorBody()}")
                Toast.makeText(activity, "Network Problem. Try again after some time. ", Toast.LENGTH_SHORT).show()

            }
        }

        /**
         * Holds the callback rather than the activity and reaches the activity through
         * callback.activity.
         */
        class VenueClickListener(private val callback: NearbyPlacesCallback) : OnVenueClickListener {
            override fun onItemClicked(venue: Venue) {
                // TripPlannerViewerActivity reads the venue back from this extra key in its
                // initViews; InterstitialAdHelper, not this method, is handed the intent.
                val intent = Intent(callback.activity, TripPlannerViewerActivity::class.java)
                intent.putExtra(AppState.TOWARDS_NEARBY_VIEWER,venue)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                    callback.activity,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent
                )
            }
        }
    }

    private fun initBannerAds() {
        val adPurchaseChecker = AdPurchaseChecker(this)
        val adContainer = findViewById<LinearLayout>(R.id.adContainer)
        val adView = com.google.android.gms.ads.AdView(this)
        adView.adSize = com.google.android.gms.ads.AdSize.BANNER
        adView.adUnitId = AdManager.banner_admob_inApp

        val fbAdView = com.facebook.ads.AdView(this, getString(R.string.tripPlannerSpecificList_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50)

        // Both banner views are built on every call, but AdManager receives them only when no ad
        // purchase is detected.
        if (adPurchaseChecker.isNotAdPurchased()) {
            AdManager.loadBannerForMainMediation(adContainer, adView, fbAdView)
        }
    }

    private fun initProgressDialog() {
        progressDialog = KProgressHUD.create(this)
        // Auto-dismiss and cancellable let the user close the HUD, which is why the callbacks
        // check isShowing first.
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Getting Places")
            .setMaxProgress(100)
            .setAutoDismiss(true).setCancellable(true)
            .setAnimationSpeed(1)
            .setDimAmount(0.5f)
    }


    private fun initViews() {
        // The launching intent must carry a MyPlace under "Model"; without it the !! throws and
        // onCreate does not finish.
        val model = intent.getParcelableExtra<MyPlace>("Model")!!
        categoryIdHotel = model.myCategoryId
        categoryName = model.myCategory
        currentLatitude = model.myLatitude
        currentLongitude = model.myLongitude
        currentPlace = model.myPlaceName
        findViewById<TextView>(ViewIds.tvHeader).text = categoryName
        Glide.with(this@TripPlannerSpecificListActivity)
            .load(getCategoryImageFromName(categoryName)).into(findViewById<ImageView>(ViewIds.headerIv))

        findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            // A span count of 1 lays the venues out as a single column.
            layoutManager = GridLayoutManager(this@TripPlannerSpecificListActivity,1)
        }

        if (AppUtils.isConnectivityAvailable(this)) {
            getCategoryNearbyPlaces()
        } else {
            // With no connection no request is made and the HUD is never shown, so the list stays
            // empty.
            Toast.makeText(this, "Cannot Find Nearby Places", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * setContentView must come first so the findViewById calls in initViews and initBannerAds find
     * their views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_planner_specific_list)

        initProgressDialog()
        initViews()
        initBannerAds()
    }
}
