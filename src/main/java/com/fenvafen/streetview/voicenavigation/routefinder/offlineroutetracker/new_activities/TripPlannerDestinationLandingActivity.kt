/*
 * Shows a landing screen for a chosen destination: it reads the place passed under "Model", shows
 * its city, a header image and a four-column grid of category tiles, and runs one asynchronous
 * venue search whose results fill a single-column list. The search shows the progress HUD,
 * enqueues a call, and hands the result to NearbyPlacesCallback, which dismisses the HUD and
 * installs a NearbyAdapter on the hotel list. A tapped venue or category tile is packed into an
 * Intent and passed to InterstitialAdHelper, which is left to do the navigation. onDestroy cancels
 * any pending call and dismisses the HUD, so the callback never works on a closed screen.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.kaopiz.kprogresshud.KProgressHUD
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import app.adapter.CategoryAdapter
import app.adapter.NearbyAdapter
import app.callback.TwoTextButtonItemClickListener
import app.model.MyPlace
import app.model.PlaceLocation
import app.model.TwoTextButtonItem
import app.nearby.model.Venue
import app.nearby.model.VenueClickListener
import app.nearby.model.VenueSearchResponse
import app.nearby.model.VenueService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager as AdSettings
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.FoursquareClient
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.FontHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own listener for the two header views and the item listener for the category
 * grid, so onClick and onItemClicked are the entry points that views and CategoryAdapter call.
 */
class TripPlannerDestinationLandingActivity : AppCompatActivity(),
    View.OnClickListener, TwoTextButtonItemClickListener {

    /**
     * Assigned in initProgressDialog; because it is lateinit, reading it before onCreate has
     * called that method throws.
     */
    private lateinit var progressDialog: KProgressHUD
    /**
     * Held only so onDestroy can cancel a request still in flight; it stays null when there is no
     * connectivity and no search starts.
     */
    private var hotelsCall: Call<VenueSearchResponse>? = null
    /**
     * These stay at 0.0 when the intent carries no PlaceLocation, and the search is then sent for
     * "0.0,0.0".
     */
    private var currentLatitude: Double = 0.0
    private var currentLongitude: Double = 0.0
    /**
     * The same label is given to NearbyAdapter for every venue in the list.
     */
    private var categoryName: String = "Travel & Hotels"
    /**
     * This is the category filter for the venue search on this screen; the category tiles pass
     * their own ids to the next screen instead.
     */
    private var categoryIdHotel: String = "4d4b7105d754a06379d81259"
    /**
     * Passed on as the place name inside each MyPlace that onItemClicked builds.
     */
    private var currentPlace: String = "Location"

    /**
     * Only the close icon acts; it behaves like the system back button and closes this screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cvWhereTo -> {
            }
            R.id.ivCancelAll -> {
                onBackPressed()
            }
        }
    }

    /**
     * Built once in onCreate and reused. Cancellable lets the user dismiss the spinner, but
     * nothing here links that to hotelsCall, so the request keeps running.
     */
    private fun initProgressDialog() {
        val hud = KProgressHUD.create(this)
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        hud.setLabel("Getting Places")
        hud.setMaxProgress(100)
        hud.setAutoDismiss(true)
        hud.setCancellable(true)
        hud.setAnimationSpeed(1)
        hud.setDimAmount(0.5f)
        progressDialog = hud
    }

    /**
     * Shows the HUD, then enqueues the request; only the callback or onDestroy dismisses the HUD.
     * The location goes as one "lat,lng" string, so 48.85 and 2.35 become "48.85,2.35".
     */
    private fun getHotelsNearbyPlaces() {
        progressDialog.show()

        val client = FoursquareClient.getInstance(this)
        val service = client.create(VenueService::class.java)


        val call: Call<VenueSearchResponse> =
            service.getNearbyPlacesWithCategories(
                "$currentLatitude,$currentLongitude",
                getString(R.string.foresquare_client_id),
                getString(R.string.foresquare_secret_id),
                "20200920",
                "50",
                "100000",
                categoryIdHotel
            )

        // On Android, Retrofit's enqueue runs the request off the main thread and delivers both
        // callbacks on the main thread, so the callback may touch views and show toasts.
        call.enqueue(NearbyPlacesCallback(this))
        hotelsCall = call
    }

    /**
     * Holds the activity so the callbacks can reach its private HUD, category name and views; a
     * nested class may read the private members of its outer class.
     */
    private class NearbyPlacesCallback(private val activity: TripPlannerDestinationLandingActivity) :
        Callback<VenueSearchResponse> {
        override fun onFailure(call: Call<VenueSearchResponse>, t: Throwable) {
            // A call cancelled by onDestroy arrives here, and returning early keeps the HUD and
            // toast off a screen that is going away.
            if (call.isCanceled) return
            if (activity.progressDialog.isShowing)
                activity.progressDialog.dismiss()

            Toast.makeText(activity, "Cannot locate Nearby Places", Toast.LENGTH_SHORT).show()

        }

        override fun onResponse(
            call: Call<VenueSearchResponse>,
            response: Response<VenueSearchResponse>
        ) {
            // The HUD is dismissed for success and HTTP errors alike, before the body is looked
            // at.
            if (activity.progressDialog.isShowing)
                activity.progressDialog.dismiss()

            if (response.isSuccessful) {
                Log.d("APPRESPMNSE", " " + response.body())
                // The shared flag is cleared on any HTTP success, even when the venue list turns
                // out empty.
                AppState.shouldGoForData = false

                val venues: ArrayList<Venue>
                val venueResponse = response.body()
                // A null body or an empty list leaves the hotel list with no adapter and shows no
                // message.
                if (venueResponse != null) {
                    // The cast works only if the parsed list is an ArrayList; any other list type
                    // throws here.
                    venues = venueResponse.response.venues as ArrayList<Venue>
                    if (venues.isNotEmpty()) {

                        val nearbyAdapter = NearbyAdapter(
                            venues, activity,
                            HotelClickListener(this), activity.categoryName
                        )
                        // The list is looked up by id again because the callback keeps no
                        // reference to it.
                        activity.findViewById<RecyclerView>(R.id.recyclerViewHotel)!!.adapter = nearbyAdapter

                    }
                }


            } else {
                // Non-2xx responses land here and not in onFailure, which Retrofit calls for
                // transport or parsing errors.
                Log.d("APPRESPMNSE", "Unsuccess " + response.errorBody())
                Toast.makeText(
                    activity,
                    "Network Problem. Try again after some time. ",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Reaches the activity through the callback it wraps, so a tap runs from NearbyAdapter to
         * this listener to the outer activity.
         */
        class HotelClickListener(private val callback: NearbyPlacesCallback) :
            VenueClickListener {
            override fun onItemClicked(venue: Venue?) {
                val intent = Intent(
                    callback.activity,
                    TripPlannerViewerActivity::class.java
                )
                // The tapped venue is stored as is under AppState.TOWARDS_NEARBY_VIEWER, even when
                // it is null.
                intent.putExtra(AppState.TOWARDS_NEARBY_VIEWER, venue)
                // The prepared Intent is handed to the helper instead of calling startActivity, so
                // the helper decides how and when TripPlannerViewerActivity opens.
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                    callback.activity,
                    AdSettings.admobInterstitialAdOffline, AdSettings.fbInterstitialAdOffline, intent
                )
            }

        }
    }

    /**
     * Both banner views are built every time, but they go to the loader only when
     * AdPurchaseChecker reports no purchase; otherwise adContainer is left as laid out.
     */
    private fun initBannerAds() {
        val adPurchaseChecker = AdPurchaseChecker(this)
        val adContainer = findViewById<LinearLayout>(R.id.adContainer)
        val admobBannerAd = AdView(this)
        admobBannerAd.adSize = AdSize.BANNER
        admobBannerAd.adUnitId = AdSettings.banner_admob_inApp
        val bannerAdView = com.facebook.ads.AdView(
            this,
            getString(R.string.tripPlannerDestinationLanding_banner_id),
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )
        if (adPurchaseChecker.isNotAdPurchased()) {
            AdSettings.loadBannerForMainMediation(
                adContainer,
                admobBannerAd,
                bannerAdView
            )
        }
    }


    private fun initViews() {

        // This must come first because the search started at the end of this method uses the
        // coordinates set here.
        val place = intent.getParcelableExtra<PlaceLocation>("Model")
        if (null != place) {
            currentLatitude = place.myLatitude
            currentLongitude = place.myLongitude
            currentPlace = place.myPlaceName
            // The city text comes from the coordinates through LocationHelper, not from
            // myPlaceName.
            findViewById<TextView>(R.id.tvPro).text = LocationHelper.getCityFromLocation(
                this,
                currentLatitude,
                currentLongitude
            )

        }

        findViewById<View>(R.id.cvWhereTo).setOnClickListener(this)
        findViewById<View>(R.id.ivCancelAll).setOnClickListener(this)
        // Loads the header image from a fixed remote address; Glide.with(this) ties the request to
        // this activity's lifecycle.
        Glide.with(this)
            .load("https://drive.google.com/uc?export=download&id=1I5ihpeD0HekGmlqrFdnNs7M6972pitDL")
            .into(findViewById<ImageView>(R.id.ivTripThumbnail))


        val recyclerViewCategories = findViewById<RecyclerView>(R.id.recyclerViewCategories)
        val recyclerViewHotel = findViewById<RecyclerView>(R.id.recyclerViewHotel)
        // Four tiles per row. onItemClicked acts only on indexes 0 to 5.
        recyclerViewCategories.layoutManager = GridLayoutManager(this, 4)
        val items = FontHelper.fillTripPlannerCategories()
        val adapter = CategoryAdapter(
            items,
            this,
            this
        )
        recyclerViewCategories.adapter = adapter

        recyclerViewHotel.layoutManager = GridLayoutManager(this, 1)
        // With nested scrolling off, neither list handles scroll gestures itself.
        recyclerViewCategories.isNestedScrollingEnabled = false
        recyclerViewHotel.isNestedScrollingEnabled = false

        // Without connectivity no call is made, hotelsCall stays null and the HUD is never shown.
        if (AppUtils.isConnectivityAvailable(this)) {
            getHotelsNearbyPlaces()
        } else {
            Toast.makeText(this, "Cannot Find Nearby Places", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_planner_destination_landing)
        // This must run before initViews, which may call getHotelsNearbyPlaces, and that shows the
        // HUD at once.
        initProgressDialog()
        initViews()
        initBannerAds()
    }

    override fun onDestroy() {
        // Cancelling an enqueued Retrofit call makes onFailure run with isCanceled true, and
        // onFailure returns early in that case.
        hotelsCall?.cancel()
        // Dismissing here keeps the HUD window from being leaked when the activity closes while it
        // is up.
        if (progressDialog.isShowing) progressDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Each index picks one category label and id; every branch sends the current coordinates and
     * currentPlace in a MyPlace under "Model" to TripPlannerSpecificListActivity through the
     * interstitial helper. item is never read. For example, index 3 builds MyPlace(lat, lng,
     * currentPlace, "Shops", ...).
     */
    override fun onItemClicked(item: TwoTextButtonItem?, itemIndex: Int) {

        when (itemIndex) {
            // Tile 0 opens the list with the "Food" label.
            0 -> {

                val place = MyPlace(
                    currentLatitude,
                    currentLongitude,
                    currentPlace,
                    "Food",
                    "4d4b7105d754a06374d81259"
                )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                    this,
                    AdSettings.admobInterstitialAdOffline, AdSettings.fbInterstitialAdOffline,
                    intent
                )
            }
            1 -> {
                val place = MyPlace(
                    currentLatitude,
                    currentLongitude,
                    currentPlace,
                    "Arts & Entertainment",
                    "4d4b7104d754a06370d81259"
                )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                    this, AdSettings.admobInterstitialAdOffline, AdSettings.fbInterstitialAdOffline, intent
                )
            }
            2 -> {
                val place = MyPlace(
                    currentLatitude,
                    currentLongitude,
                    currentPlace,
                    "Events",
                    "4d4b7105d754a06373d81259"
                )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                    this, AdSettings.admobInterstitialAdOffline, AdSettings.fbInterstitialAdOffline, intent
                )
            }
            3 -> {
                val place = MyPlace(
                    currentLatitude,
                    currentLongitude,
                    currentPlace,
                    "Shops",
                    "4d4b7105d754a06378d81259"
                )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                    this, AdSettings.admobInterstitialAdOffline, AdSettings.fbInterstitialAdOffline, intent
                )
            }
            4 -> {
                val place = MyPlace(
                    currentLatitude,
                    currentLongitude,
                    currentPlace,
                    "Hospitals",
                    "4bf58dd8d48988d196941735"
                )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                    this, AdSettings.admobInterstitialAdOffline, AdSettings.fbInterstitialAdOffline, intent
                )
            }
            // Index 5 is the last one handled; a higher index matches no branch and does nothing.
            5 -> {
                val place = MyPlace(
                    currentLatitude,
                    currentLongitude,
                    currentPlace,
                    "Outdoor Recreation",
                    "4d4b7105d754a06377d81259"
                )
                val intent = Intent(this, TripPlannerSpecificListActivity::class.java)
                intent.putExtra("Model", place)
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                    this, AdSettings.admobInterstitialAdOffline, AdSettings.fbInterstitialAdOffline, intent
                )
            }
        }
    }


}
