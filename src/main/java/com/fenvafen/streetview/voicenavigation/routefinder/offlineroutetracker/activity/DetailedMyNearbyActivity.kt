/*
 * Shows one nearby venue passed in the launching intent: its name, an address that LocationHelper
 * looks up from its coordinates, a Mapbox map with a marker and tilted camera, a copy-address
 * button and a button that starts navigation from the user's stored position. onCreate initialises
 * Mapbox before inflating the layout. initViews then stores the venue's coordinates and starts the
 * asynchronous map load, and onMapReady later reads those stored fields to place the marker. Every
 * activity lifecycle callback is forwarded to mapView, and pressing back goes through an
 * interstitial helper toward NearbyNewActivity.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.nearby.ViewIds
import app.nearby.model.Venue
import app.model.RouteCoordinates
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper

class DetailedMyNearbyActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Null until onMapReady; later uses go through ?., so a call made before the map exists does
     * nothing.
     */
    private var mapboxMap: MapboxMap? = null
    private lateinit var mapView: MapView
    private lateinit var clipboardManager: ClipboardManager

    private var nearbyModel: Venue? = null
    /**
     * These stay 0.0 when no Venue arrives, and the marker and directions checks treat 0.0 as no
     * location.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Copied once from AppConstants in initViews, so later changes to AppConstants are not seen by
     * this screen.
     */
    private var originLat = 0.0
    private var originLng = 0.0

    /**
     * Placeholders that stay shown, and are copied by the copy button, if the intent carries no
     * Venue.
     */
    private var viewName = "name"
    private var placeAddress = "Address"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Mapbox.getInstance must run before setContentView inflates the layout holding the
            // MapView; any exception here is swallowed.
            Mapbox.getInstance(this, AppConstants.mapBoxConstantKey)
        } catch (e: Exception) {
        }
        setContentView(R.layout.activity_nearby_detailed)
        initViews(savedInstanceState)
        initRv()
        initBannerAds()
    }

    /**
     * Both the AdMob and Facebook banner views are always built, but AdManager only receives them
     * when AdPurchaseChecker reports no ad purchase.
     */
    private fun initBannerAds() {
        val adPurchaseChecker = AdPurchaseChecker(this)
        val adContainer = findViewById<LinearLayout>(R.id.adContainer)
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AdManager.banner_admob_inApp
        val fbAdView = com.facebook.ads.AdView(
            this, getString(R.string.detailedMyNearby_banner_id),
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )
        if (adPurchaseChecker.isNotAdPurchased) {
            AdManager.loadBannerForMainMediation(adContainer, adView, fbAdView)
        }
    }

    private fun initViews(savedInstanceState: Bundle?) {

        originLat = AppConstants.userLat
        originLng = AppConstants.userLng

        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // getParcelableExtra returns null when the extra is absent, which skips the let block and
        // keeps the defaults.
        nearbyModel = intent.getParcelableExtra(AppState.TOWARDS_NEARBY_VIEWER)
        nearbyModel?.let { it ->
            latitude = it.location.lat
            longitude = it.location.lng
            viewName = it.name
            findViewById<TextView>(ViewIds.placeNameHeader).text = viewName
            placeAddress = LocationHelper.getAddressFromLocation(this, latitude, longitude)
            findViewById<TextView>(ViewIds.tvAddress).text = placeAddress
        }

        mapView = findViewById(R.id.mapView)
        // MapView needs onCreate with the saved state before getMapAsync; onMapReady is then
        // called back on this activity.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)

        findViewById<ImageView>(ViewIds.ivCopy).setOnClickListener {
            try {
                clipboardManager.text = placeAddress
                Toast.makeText(this, "Place Address copied to clipboard.", Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
            }
        }

        // The zoom animation is attached to the directions card and started once, when the view is
        // set up.
        val animationsSpeedDial = AnimationUtils.loadAnimation(this, R.anim.zoom)
        findViewById<CardView>(ViewIds.cvDirections).animation = animationsSpeedDial
        animationsSpeedDial.start()

        findViewById<CardView>(ViewIds.cvDirections).setOnClickListener {
            // All four coordinates must be non-zero; for example, an origin of (0.0, 0.0) from a
            // never-set user location shows the toast instead of navigating.
            if (originLat != 0.0 && originLng != 0.0 && latitude != 0.0 && longitude != 0.0)
                findDirectionsForThesePlaces()
            else
                Toast.makeText(this, "Cannot find Directions for this place!", Toast.LENGTH_SHORT)
                    .show()
        }


    }

    /**
     * Only checks connectivity: online calls getAlreadyFetchedResults, offline shows a toast.
     */
    private fun initRv() {
        if (AppUtils.isConnectivityAvailable(this)) {
            getAlreadyFetchedResults()
        } else {
            Toast.makeText(this, "Cannot Find Nearby Places", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getAlreadyFetchedResults() {}


    /**
     * Each MapView lifecycle method mirrors the activity's own, which the Mapbox MapView requires
     * to start, pause and release its rendering.
     */
    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        mapView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        mapView?.onLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * This is set only in onMapReady and stops addMarkerAndAnimate from running before mapboxMap
     * exists.
     */
    private var isMapSynched = false
    /**
     * The style loads asynchronously with the shared StyleLoadedListener, and the marker and
     * camera are set without waiting for it.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        mapboxMap.uiSettings.isCompassEnabled = false
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", StyleLoadedListener)
        isMapSynched = true
        if (latitude != 0.0 && longitude != 0.0) {
            addMarkerAndAnimate()
        }

    }

    private fun addMarkerAndAnimate() {
        if (isMapSynched && latitude != 0.0 && longitude != 0.0 ) {
            try {
                // Clearing first leaves only this venue's marker if the method runs again.
                mapboxMap?.clear()
                mapboxMap?.addMarker(MarkerOptions().setTitle(viewName).position(LatLng(latitude, longitude)))
            } catch (e: Exception) {
            }

            animateCameraThreeDMapBox()
        }

    }

    //Viewer Map
    private fun animateCameraThreeDMapBox() {
        try {
            // Zoom 16 gives a street-level view, tilt 60 degrees gives the 3D angle and bearing
            // -10 turns it slightly.
            val cameraPosition: CameraPosition = CameraPosition.Builder()
                .target(LatLng(latitude, longitude))
                .zoom(16.0)
                .tilt(60.0)
                .bearing(-10.0)
                .build() // Creates a CameraPosition from the builder
            mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        } catch (e: Exception) {

        }
    }

    /**
     * Checks connectivity again, because the directions click can come long after onCreate.
     */
    private fun findDirectionsForThesePlaces() {
        if (AppUtils.isConnectivityAvailable(this)) {

            try {
                // Argument order is origin latitude and longitude, then destination latitude and
                // longitude.
                val routeCoordinates =
                    RouteCoordinates(
                        originLat, originLng, latitude , longitude
                    )
                val intent =
                    Intent(this, OfflineNavigationActivity::class.java)
                // Sent under the key NAVIGATION-APP, which the receiving activity must read with
                // the same key.
                intent.putExtra("NAVIGATION-APP", routeCoordinates)
                startActivity(intent)
            } catch (e: Exception) {
            }

        } else {
            Toast.makeText(
                this,
                "You need an active internet connection for navigation!",
                Toast.LENGTH_LONG
            ).show()
        }
    }


    /**
     * super is not called; InterstitialAdHelper gets the intent for NearbyNewActivity and handles
     * the screen change.
     */
    override fun onBackPressed() {
        val myNearByActivity = Intent(this, NearbyNewActivity::class.java)
        InterstitialAdHelper.mediationOnBackPressedWithSwipe(
            this,
            AdManager.admobInterstitialAdOffline, AdManager.fbInterstitialAdOffline,
            myNearByActivity
        )
    }

}
