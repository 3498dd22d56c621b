/*
 * Shows nearby venues in a two-column grid, taking them from the list kept in AppState or fetching
 * them over Retrofit from VenueService when AppState asks for fresh data. onCreate builds the
 * banner, then the progress dialog, then the list; both list paths show that dialog, so it must
 * exist before initViews runs. NearbyCallback turns a successful response into shaped venues,
 * stores them in AppState.listOfNearbyPlaces and clears AppState.shouldGoForData, so later visits
 * reuse that list. Tapping a venue sends it as an extra to NearbyNewViewerActivity through
 * InterstitialAdHelper, and the back key goes to MainActivity through the same helper.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.kaopiz.kprogresshud.KProgressHUD
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import app.nearby.ViewIds
import app.adapter.NearbyPlacesAdapter
import app.nearby.model.VenueClickListener
import app.nearby.model.Venue
import app.nearby.model.VenueSearchResponse
import app.nearby.model.VenueService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.NearbyNewViewerActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.FoursquareClient
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearbyNewActivity : AppCompatActivity() {

    /**
     * Assigned in initProgressDialog and also read by NearbyCallback, so any use before onCreate
     * reaches initProgressDialog throws UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nearby_new)
        initBannerAds()
        // Must run before initViews, because both getAlreadyFetchedResults and
        // getNearbyFromFoursquare call show() on this dialog.
        initProgressDialog()
        initViews()
    }

    private fun initBannerAds(){
        // Both banner views are created every time, but they are only handed to AdManager when no
        // ad-removal purchase is found; otherwise the container stays empty.
        val checkAdStatus = AdPurchaseChecker(this)
        val bannerContainer = findViewById<LinearLayout>(R.id.adContainer)
        val admobView = AdView(this)
        admobView.adSize = AdSize.BANNER
        admobView.adUnitId = AdManager.banner_admob_inApp
        val facebookView = com.facebook.ads.AdView(this, getString(R.string.nearbyNew_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50)

        //for main Mediation
        if (checkAdStatus.isNotAdPurchased()) {
            AdManager.loadBannerForMainMediation(bannerContainer, admobView, facebookView)
        }
    }

    private fun initProgressDialog() {
        progressDialog = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Finding Nearby Places")
            .setMaxProgress(100)
            .setAutoDismiss(true)
            .setCancellable(true)
            .setAnimationSpeed(1)
            .setDimAmount(0.5f)
    }

    private fun initViews() {
        // Without connectivity only a toast appears, and a list already held in AppState is not
        // shown.
        if (AppUtils.isConnectivityAvailable(this)) {
            // This flag is cleared only by a successful HTTP response in NearbyCallback, so until
            // then every visit fetches again.
            if (AppState.shouldGoForData) {
                getNearbyFromFoursquare()
            } else {
                getAlreadyFetchedResults()
            }
        } else Toast.makeText(this, "Cannot Find Nearby Places", Toast.LENGTH_SHORT).show()
    }

    private fun getAlreadyFetchedResults(){
        // An empty stored list falls back to a network fetch instead of showing an empty grid.
        if (AppState.listOfNearbyPlaces.size > 0) {
            // The dialog is shown and dismissed within this same synchronous call, so it appears
            // only briefly.
            progressDialog.show()
            val recycleAdapter =
                NearbyPlacesAdapter(AppState.listOfNearbyPlaces, this, VenueClickListener { venue ->
                    val intent = Intent(this@NearbyNewActivity, NearbyNewViewerActivity::class.java)
                    intent.putExtra(AppState.TOWARDS_NEARBY_VIEWER, venue)
                    InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                        this,
                        AdManager.admobInterstitialAdOffline,
                        AdManager.fbInterstitialAdOffline,
                        intent
                    )

                })
            val gridLayoutManager =
                GridLayoutManager(this, 2).apply {
                    // Items whose adapter view type is 0 span both columns; every other type fills
                    // one of the two.
                    setSpanSizeLookup(
                        SpanSizeLookup(
                            recycleAdapter
                        )
                    )
                }
            findViewById<RecyclerView>(ViewIds.nearbyPlacesRecycleview).layoutManager =
                gridLayoutManager
            findViewById<RecyclerView>(ViewIds.nearbyPlacesRecycleview).adapter = recycleAdapter

            if (progressDialog.isShowing()) {
                progressDialog.dismiss()
            }

        }
        else{
            getNearbyFromFoursquare()
        }

    }

    private fun getNearbyFromFoursquare() {
        progressDialog.show()
        val foursquareClient =
            FoursquareClient.getInstance(this).create(VenueService::class.java)
        // Builds the "lat,lng" query value; for example, a latitude of 12.5 and a longitude of
        // 3.25 give "12.5,3.25".
        val latLng = "${AppConstants.userLat},${AppConstants.userLng}"
        Log.d(
            "APPRESPMNSE",
            "${AppConstants.userLat}" + "," + "${AppConstants.userLng}"
        )
        // The request runs asynchronously; the dialog shown above stays up until NearbyCallback
        // dismisses it on success or failure.
        foursquareClient.getAvailabePlacesNearby(
            latLng,
            getString(R.string.foresquare_client_id),
            getString(R.string.foresquare_secret_id),
            "20200920",
            "50"
        )
            .enqueue(NearbyCallback(this))

    }

    /**
     * Holds the activity so it can reach its private dialog and views and use it as the Context
     * for toasts and the adapter.
     */
    class NearbyCallback(private val activity: NearbyNewActivity) : Callback<VenueSearchResponse> {
        override fun onFailure(call: Call<VenueSearchResponse>, t: Throwable) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss()
            }
            // Any transport failure ends here; the stored list and the shouldGoForData flag are
            // left unchanged.
            Toast.makeText(activity, "Cannot locate Nearby Places", Toast.LENGTH_SHORT)
                .show()
        }

        override fun onResponse(call: Call<VenueSearchResponse>, response: Response<VenueSearchResponse>) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss()
            }
            if (response.isSuccessful()) {
                Log.d("APPRESPMNSE", " " + response.body())
                // Cleared on any successful response, even with a null body or no venues; the next
                // visit then goes to the stored-list path, which refetches if that list is empty.
                AppState.shouldGoForData = false
                if (response.body() != null) {
                    val venueSearchResponse = response.body()!!
                    val venueListTemp = venueSearchResponse.response.venues

                    // The venues are cast to ArrayList because getShapedListFromVenueList takes
                    // that type.
                    val shapedList = activity.getShapedListFromVenueList(venueListTemp as ArrayList<Venue>)
                    // The stored list is replaced even when the response held no venues.
                    AppState.listOfNearbyPlaces = shapedList
                    // With zero venues the grid is left without an adapter and no message is
                    // shown.
                    if (shapedList.size > 0) {
                        val recycleAdapter = NearbyPlacesAdapter(
                            shapedList,
                            activity,
                            VenueClickListener { venue ->
                                val intent =
                                    Intent(activity, NearbyNewViewerActivity::class.java)
                                intent.putExtra(AppState.TOWARDS_NEARBY_VIEWER, venue)
                                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                                    activity,
                                    AdManager.admobInterstitialAdOffline,
                                    AdManager.fbInterstitialAdOffline,
                                    intent
                                )
                            })
                        val gridLayoutManager =
                            GridLayoutManager(activity, 2).apply {
                                setSpanSizeLookup(
                                    SpanSizeLookup(
                                        recycleAdapter
                                    )
                                )
                            }
                        activity.findViewById<RecyclerView>(ViewIds.nearbyPlacesRecycleview).layoutManager =
                            gridLayoutManager
                        activity.findViewById<RecyclerView>(ViewIds.nearbyPlacesRecycleview).adapter =
                            recycleAdapter

                    }
                }
            } else {
                // Non-2xx responses only log and toast; the flag stays set, so the next visit
                // fetches again.
                Log.d("APPRESPMNSE", "Unsuccess " + response.errorBody())
                Toast.makeText(
                    activity,
                    "Network Problem. Try again after some time. ",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Uses the same rule as the outer SpanSizeLookup: view type 0 takes the full width of two
         * spans.
         */
        class SpanSizeLookup(private val adapter: NearbyPlacesAdapter) :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == 0) 2 else 1
            }

        }

    }

    /**
     * Used by getAlreadyFetchedResults; a header-like item of view type 0 fills the whole row.
     */
    class SpanSizeLookup(private val adapter: NearbyPlacesAdapter) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (adapter.getItemViewType(position) == 0) 2 else 1
        }

    }

    /**
     * Copies each venue's fields into an app.model.Venue and adds a background drawable chosen by
     * a counter that cycles through 0 to 3. For five venues the counter gives 0, 1, 2, 3, 0, so
     * they get gradients 1, 2, 3, 4 and then 1 again.
     */
    fun getShapedListFromVenueList(venueList: ArrayList<Venue>): ArrayList<app.model.Venue> {
        var index = 0
        val shapedList = arrayListOf<app.model.Venue>()
        venueList.forEach {
            shapedList.add(
                app.model.Venue(
                    it.id,
                    it.name,
                    it.location,
                    it.categories,
                    it.referralId,
                    it.isHasPerk,
                    getShapeFromPosition(index)
                )
            )
            // Wraps from 3 back to 0 so that getShapeFromPosition only ever sees the four values
            // it handles.
            index = if (index == 3) 0 else ++index

        }
        return shapedList
    }

    /**
     * Maps 0 to 3 onto the four gradient drawables; any other position falls back to gradient 1.
     */
    private fun getShapeFromPosition(position: Int): Int {
        var shape = R.drawable.bg_shape_gradient_1

        when (position) {
            0 -> return R.drawable.bg_shape_gradient_1

            1 -> return R.drawable.bg_shape_gradient_2

            2 -> return R.drawable.bg_shape_gradient_3

            3 -> return R.drawable.bg_shape_gradient_4

        }
        return shape
    }

    /**
     * Does not call super, so leaving this screen depends on InterstitialAdHelper acting on the
     * MainActivity intent.
     */
    override fun onBackPressed() {
        val intent = Intent(this@NearbyNewActivity, MainActivity::class.java)
        InterstitialAdHelper.mediationOnBackPressedWithSwipe(
            this,
            AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline,
            intent
        )
    }
}
