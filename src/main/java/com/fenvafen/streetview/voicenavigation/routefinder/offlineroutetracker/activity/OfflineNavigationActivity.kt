/*
 * Shows turn-by-turn navigation for a route whose origin and destination come from a
 * RouteCoordinates intent extra. onCreate builds the progress dialog, points the NavigationView
 * camera at the origin, wires the directions card and loads a banner ad. Tapping the card while
 * stopped checks connectivity, switches the card to "Stop Navigation", shows the dialog and
 * requests a route. The asynchronous callback starts the view only after onNavigationReady has set
 * isNavReady, and every failure path goes through showNavigationNotStarted to restore the card.
 * Every lifecycle callback is forwarded to the NavigationView, which initNavViews must have found
 * before any of them run.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kaopiz.kprogresshud.KProgressHUD
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.services.android.navigation.ui.v5.NavigationView
import com.mapbox.services.android.navigation.ui.v5.OnNavigationReadyCallback
import com.mapbox.services.android.navigation.ui.v5.listeners.InstructionListListener
import com.mapbox.services.android.navigation.ui.v5.voice.SpeechAnnouncement
import com.mapbox.services.android.navigation.ui.v5.NavigationViewOptions
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import app.nearby.ViewIds
import app.model.RouteCoordinates

import com.mapbox.api.directions.v5.models.BannerInstructions
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute

/**
 * Passes itself as the navigation, progress, banner, voice and instruction-list listener in
 * startNavigation, so all of those callbacks arrive at this class.
 */
class OfflineNavigationActivity : AppCompatActivity(), OnNavigationReadyCallback,
    com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener, ProgressChangeListener,
    InstructionListListener, com.mapbox.services.android.navigation.ui.v5.listeners.SpeechAnnouncementListener,
    com.mapbox.services.android.navigation.ui.v5.listeners.BannerInstructionsListener {
    /**
     * Destination coordinates copied from the extra; both stay 0.0 when no extra arrived.
     */
    private var eLatitude: Double = 0.0
    private var eLongitude: Double = 0.0
    /**
     * Set only by onNavigationReady and never cleared; the route callback refuses to start
     * navigation while it is false.
     */
    private var isNavReady: Boolean = false
    /**
     * Chooses what a card tap does: true from a start tap until a stop tap or a failure resets it.
     */
    private var isNavStarted: Boolean = false
    /**
     * Follows the view's instruction list through onInstructionListVisibilityChanged.
     */
    private var isNavigationListShown: Boolean = false
    /**
     * Found in initNavViews; the force-unwraps in the lifecycle methods rely on onCreate having
     * run it.
     */
    private var offlineNavigationView: NavigationView? = null
    /**
     * Origin coordinates, also used as the camera target, so the camera opens at 0.0, 0.0 when no
     * extra arrived.
     */
    private var oLatitude: Double = 0.0
    private var oLongitude: Double = 0.0
    /**
     * Must be created by initProgressDialog before initNavViews, because the click handler and
     * showNavigationNotStarted both read it.
     */
    private lateinit var progressDialog: KProgressHUD
    /**
     * Built in longitude-then-latitude order; both stay null without the extra, and then
     * calculateRouteForUserLocations does nothing.
     */
    private var userDestinationPoints: Point? = null
    private var userOriginPoints: Point? = null

    /**
     * Cancel from the navigation view is handled like the back key, so the view gets first chance
     * and then the interstitial helper.
     */
    override fun onCancelNavigation() {
        onBackPressed()
    }

    override fun onNavigationFinished() {}

    override fun onNavigationRunning() {}

    /**
     * Does nothing unless both points were filled from the intent extra. A failed request, an
     * error answer or a route that cannot start undoes what the click handler set, through
     * showNavigationNotStarted.
     */
    private fun calculateRouteForUserLocations() {
        val origin = this.userOriginPoints
        if (origin != null) {
            val destination = this.userDestinationPoints
            if (destination != null) {
                // The request runs from origin to destination with the shared access token;
                // alternatives(true) may add more routes to routes().
                val routeBuilder = NavigationRoute.builder(this)
                routeBuilder.accessToken(AppConstants.mapBoxConstantKey)
                routeBuilder.origin(origin)
                routeBuilder.destination(destination)
                routeBuilder.alternatives(true)
                // getRoute is asynchronous: by the time a callback runs, the click handler has
                // returned, the card reads "Stop Navigation" and the dialog is showing.
                routeBuilder.build().getRoute(object : retrofit2.Callback<DirectionsResponse> {
                    override fun onResponse(
                        call: retrofit2.Call<DirectionsResponse>,
                        response: retrofit2.Response<DirectionsResponse>
                    ) {
                        // Retrofit gives a null body for an unsuccessful HTTP answer, so an error
                        // answer is handled like a missing route.
                        if (response.body() != null) {
                            // A route that arrives before onNavigationReady has set isNavReady is
                            // dropped with the toast. It is not kept for later.
                            if (isNavReady) {
                                shouldGoBack = true
                                try {
                                    // Only the first route of routes() is used. If the list is empty,
                                    // navigation does not start.
                                    startNavigation(response.body()!!.routes()[0])
                                } catch (ignored: Exception) {
                                    showNavigationNotStarted("Cannot find Route")
                                }
                            } else {
                                showNavigationNotStarted("Nav Not Ready!")
                            }
                        } else {
                            showNavigationNotStarted("Cannot find Route")
                        }
                    }

                    // Network errors reach here and are reported the same way as a missing route.
                    override fun onFailure(call: retrofit2.Call<DirectionsResponse>, t: Throwable) {
                        showNavigationNotStarted("Cannot find Route")
                    }
                })
            }
        }
    }

    /**
     * Puts the card back to "Start Navigation", hides the dialog and tells the user why.
     */
    private fun showNavigationNotStarted(message: String) {
        isNavStarted = false
        findViewById<TextView>(ViewIds.tvNavigation).text = "Start Navigation"
        if (progressDialog.isShowing()) {
            progressDialog.dismiss()
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds an AdMob banner and a Facebook banner, but hands them to AdManager only when
     * AdPurchaseChecker reports no purchase; otherwise the container stays empty.
     */
    private fun initBannerAds() {
        val adPurchaseChecker = AdPurchaseChecker(this)
        val adContainer = findViewById<LinearLayout>(R.id.adContainer)
        val adView = AdView(this)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AdManager.banner_admob_inApp
        val fbAdView = com.facebook.ads.AdView(
            this,
            getString(R.string.offlineNavigation_banner_id),
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )
        if (adPurchaseChecker.isNotAdPurchased) {
            AdManager.loadBannerForMainMediation(adContainer, adView, fbAdView)
        }
    }

    /**
     * Reads the "NAVIGATION-APP" extra, places the camera, initializes the view and installs the
     * card's start/stop toggle. Must run after setContentView and initProgressDialog.
     */
    private fun initNavViews(savedInstanceState: Bundle?) {
        offlineNavigationView = findViewById(R.id.mapBoxNavView)
        val routeCoordinates =
            intent.getParcelableExtra<RouteCoordinates>("NAVIGATION-APP")
        if (routeCoordinates != null) {
            oLatitude = routeCoordinates.originLat
            oLongitude = routeCoordinates.originLng
            eLatitude = routeCoordinates.destLat
            eLongitude = routeCoordinates.destLng
            // GeoJSON points take longitude first: originLat 24.86 and originLng 67.0 give
            // Point.fromLngLat(67.0, 24.86), while LatLng below takes latitude first.
            userOriginPoints =
                Point.fromLngLat(routeCoordinates.originLng, routeCoordinates.originLat)
            userDestinationPoints =
                Point.fromLngLat(routeCoordinates.destLng, routeCoordinates.destLat)
        }
        // The camera opens at the origin with zoom 18, taken from USER_ZOOM_VALUE and converted to
        // Double for the builder.
        val cameraPosition = CameraPosition.Builder()
            .target(
                LatLng(
                    oLatitude,
                    oLongitude
                )
            )
            .zoom(USER_ZOOM_VALUE.toDouble()).build()
        // The view receives onCreate with the saved state before initialize, which registers this
        // activity to receive onNavigationReady.
        offlineNavigationView!!.onCreate(savedInstanceState)
        offlineNavigationView!!.initialize(this, cameraPosition)
        findViewById<CardView>(ViewIds.cvDirections).setOnClickListener {
            // A started session is stopped and the screen is left through onBackPressed; a stopped
            // one starts a route request if the device is online.
            if (isNavStarted) {
                shouldGoBack = true
                try {
                    // The flag is cleared before stopNavigation, so if that call throws, the next
                    // tap takes the start branch.
                    isNavStarted = false
                    offlineNavigationView!!.stopNavigation()
                    findViewById<TextView>(ViewIds.tvNavigation).text = "Start Navigation"
                    onBackPressed()
                } catch (ignored: Exception) {
                }
            } else {
                try {
                    // Without connectivity only a toast is shown; no flag, text or dialog changes.
                    if (AppUtils.isConnectivityAvailable(this@OfflineNavigationActivity)) {
                        shouldGoBack = false
                        // State is switched before the asynchronous request, and
                        // showNavigationNotStarted switches it back if the request fails.
                        isNavStarted = true
                        findViewById<TextView>(ViewIds.tvNavigation).text = "Stop Navigation"
                        if (!progressDialog.isShowing()) {
                            progressDialog.show()
                        }
                        calculateRouteForUserLocations()
                        findViewById<CardView>(ViewIds.cvDirections).clearAnimation()
                    } else {
                        Toast.makeText(
                            this@OfflineNavigationActivity,
                            "No Internet Connection!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * The dialog is cancellable, so the user can close it while the request is still running; a
     * route that arrives afterwards still starts.
     */
    private fun initProgressDialog() {
        progressDialog = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Finding directions for your route.")
            .setMaxProgress(100)
            .setAutoDismiss(true)
            .setCancellable(true)
            .setAnimationSpeed(1)
            .setDimAmount(0.5f)
    }

    /**
     * True after the navigation bottom sheet expands and false after it is hidden; other states
     * leave it unchanged.
     */
    private var isNavigationSheetVisible: Boolean = true

    /**
     * Must be called on the builder before build() in startNavigation, since the callback is part
     * of the options.
     */
    private fun setBottomSheetCallback(navigationViewOptions: NavigationViewOptions.Builder) {
        navigationViewOptions.bottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            // Only EXPANDED and HIDDEN assign the flag; dragging, collapsed and settling states do
            // not change it.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_SETTLING -> {
                        val wasVisible = isNavigationSheetVisible
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        isNavigationSheetVisible = true
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        isNavigationSheetVisible = false
                    }
                }
            }
        })
    }

    private var shouldGoBack: Boolean = true

    /**
     * super.onBackPressed is never called. When onBackPressed() of the view returns true, pressing back does nothing more
     * here.
     */
    override fun onBackPressed() {
        // The navigation view handles back first; only when it returns false does control pass to
        // InterstitialAdHelper with the offline interstitials.
        if (!this.offlineNavigationView!!.onBackPressed()) {
            InterstitialAdHelper.mediationBackPressSimple(
                this, AdManager.admobInterstitialAdOffline,
                AdManager.fbInterstitialAdOffline
            )
        }
    }

    /**
     * Order matters: the theme is set before super.onCreate, Mapbox.getInstance runs before the
     * layout inflates the Mapbox view, and the dialog exists before initNavViews wires handlers
     * that use it.
     */
    override fun onCreate(bundle: Bundle?) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(bundle)
        Mapbox.getInstance(this, AppConstants.mapBoxConstantKey)
        setContentView(R.layout.activity_offline_navigation)
        initProgressDialog()
        initNavViews(bundle)
        initBannerAds()
    }

    override fun onDestroy() {
        // Exceptions from the view's teardown are swallowed so super.onDestroy still runs; onPause
        // and onStop follow the same pattern.
        try {
            offlineNavigationView!!.onDestroy()
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    override fun onInstructionListVisibilityChanged(shown: Boolean) {
        isNavigationListShown = shown
    }

    override fun onLowMemory() {
        super.onLowMemory()
        offlineNavigationView!!.onLowMemory()
    }

    /**
     * Allows the route callback to start navigation; isRunning is not read.
     */
    override fun onNavigationReady(isRunning: Boolean) {
        isNavReady = true
    }

    override fun onPause() {
        try {
            offlineNavigationView!!.onPause()
        } catch (ignored: Exception) {
        }
        super.onPause()
    }

    /**
     * routeProgress and currentLegProgress().fractionTraveled() are force-unwrapped, so a null throws.
     */
    override fun onProgressChange(location: Location?, routeProgress: RouteProgress?) {
        // Logs the fraction of the current leg travelled, from 0.0 to 1.0, for example 0.25 after
        // a quarter of the leg.
        Log.d("IMAGELAODING:", "Progress: ${routeProgress!!.currentLegProgress().fractionTraveled()!!}")
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
        offlineNavigationView!!.onRestoreInstanceState(bundle)
    }

    override fun onResume() {
        super.onResume()
        offlineNavigationView!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view writes its state into outState before super saves the activity's state.
        offlineNavigationView!!.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        offlineNavigationView!!.onStart()
    }

    override fun onStop() {
        try {
            offlineNavigationView!!.onStop()
        } catch (ignored: Exception) {
        }
        super.onStop()
    }

    /**
     * The dialog is hidden once the view has started. Any exception undoes the start instead.
     */
    private fun startNavigation(directionsRoute: DirectionsRoute) {
        try {
            // Simulation is off, so progress follows real location updates, and this activity is
            // set as every listener the options accept.
            val navOptionsBuilder = NavigationViewOptions.builder()
            navOptionsBuilder.navigationListener(this)
            navOptionsBuilder.shouldSimulateRoute(false)
            navOptionsBuilder.directionsRoute(directionsRoute)
            navOptionsBuilder.speechAnnouncementListener(this)
            navOptionsBuilder.bannerInstructionsListener(this)
            navOptionsBuilder.progressChangeListener(this)
            navOptionsBuilder.instructionListListener(this)
            // The bottom sheet callback is added before build() so it is included in the options
            // passed to the view.
            setBottomSheetCallback(navOptionsBuilder)
            offlineNavigationView!!.startNavigation(navOptionsBuilder.build())
            if (progressDialog.isShowing()) {
                progressDialog.dismiss()
            }

        } catch (ignored: Exception) {
            showNavigationNotStarted("Cannot find Route")
        }
    }

    /**
     * Returns each banner unchanged, so the view shows instructions exactly as delivered; a null
     * instruction throws.
     */
    override fun willDisplay(instruction: BannerInstructions?): BannerInstructions = instruction!!

    /**
     * Returns each announcement unchanged, so the view speaks it exactly as delivered; a null
     * announcement throws.
     */
    override fun willVoice(voiceInstruction: SpeechAnnouncement?): SpeechAnnouncement = voiceInstruction!!

    /**
     * Property initializers run when the object is constructed, so this already holds 18 when
     * initNavViews reads it from onCreate.
     */
    private val USER_ZOOM_VALUE: Int = 18
}
