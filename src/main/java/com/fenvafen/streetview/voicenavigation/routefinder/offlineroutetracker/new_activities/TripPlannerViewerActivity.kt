/*
 * Shows one chosen venue on a Mapbox map and starts navigation to it. initViews reads the Venue
 * extra into the coordinate and name fields, shows the coordinates and an address, takes the
 * user's origin from AppConstants and asks for the map asynchronously. onMapReady then marks the
 * map as ready and, if the venue coordinates are non-zero, adds a marker and tilts the camera onto
 * it. The navigate card packs origin and destination into RouteCoordinates for
 * OfflineNavigationActivity through the interstitial helper, and the current-location card moves
 * the camera to the origin. Each lifecycle override forwards to the MapView, as Mapbox's MapView
 * requires.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import app.nearby.ViewIds
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.OfflineNavigationActivity
import app.model.RouteCoordinates
import app.nearby.model.Venue
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper

class TripPlannerViewerActivity : AppCompatActivity(), OnMapReadyCallback,View.OnClickListener {

    private var nearbyModel: Venue? = null
    private var viewName: String = "name"
    private var placeAddress: String = "Address"
    /**
     * 0.0 means "no destination": onMapReady and addMarkerAndAnimate skip the marker when either
     * value is 0.0, so a venue lying exactly on the equator or the prime meridian gets no marker.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var originLat: Double = 0.0
    private var originLng: Double = 0.0
    /**
     * Set only in onMapReady; addMarkerAndAnimate does nothing before then.
     */
    private var isMapSynched: Boolean = false

    private var mapboxMap: MapboxMap? = null
    /**
     * Every lifecycle override uses this, so initViews must assign it in onCreate before onStart
     * runs.
     */
    private lateinit var mapView: MapView

    private fun findDirectionsForThesePlaces() {
        // Navigation needs a connection; otherwise only the long toast is shown.
        if (AppUtils.isConnectivityAvailable(this)) {
            try {
                // Argument order is origin lat, origin lng, destination lat, destination lng.
                val routeCoordinates = RouteCoordinates(originLat,originLng,latitude,longitude)
                val intent = Intent(this@TripPlannerViewerActivity, OfflineNavigationActivity::class.java).apply {
                    putExtra(
                        "NAVIGATION-APP",
                        routeCoordinates
                    )
                }

                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                    this,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent
                )
            } catch (ex: Exception) {
            }
        } else {
            Toast.makeText(this, "You need an active internet connection for navigation!", Toast.LENGTH_LONG).show()
        }
    }

    private fun initBannerAds() {
        val adPurchaseChecker = AdPurchaseChecker(this)
        val adContainer = findViewById<LinearLayout>(R.id.adContainer)
        val adView = com.google.android.gms.ads.AdView(this)
        adView.adSize = com.google.android.gms.ads.AdSize.BANNER
        adView.adUnitId = AdManager.banner_admob_inApp

        val fbAdView = com.facebook.ads.AdView(this, getString(R.string.tripPlannerViewer_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50)

        // The banner views are built on every call but handed to AdManager only when no ad
        // purchase is detected.
        if (adPurchaseChecker.isNotAdPurchased()) {
            AdManager.loadBannerForMainMediation(adContainer, adView, fbAdView)
        }
    }

    private fun initViews(savedInstanceState: Bundle?) {
        // VenueClickListener in TripPlannerSpecificListActivity stores the venue under this key;
        // if it is absent, the fields keep their defaults and the text views are left as inflated.
        nearbyModel = intent.getParcelableExtra(AppState.TOWARDS_NEARBY_VIEWER)
        // The origin is copied once here, so later changes to AppConstants.userLat or userLng do
        // not reach this screen while it exists.
        originLat = AppConstants.userLat
        originLng = AppConstants.userLng
        nearbyModel?.let {
            latitude = it.location.lat
            longitude = it.location.lng
            viewName = it.name
            findViewById<TextView>(ViewIds.tvLatitudeValue).text = latitude.toString()
            findViewById<TextView>(ViewIds.tvLongitudeValue).text = longitude.toString()

            // LocationHelper returns the address as a String directly, so this lookup runs on the
            // main thread during onCreate.
            placeAddress = LocationHelper.getAddressFromLocation(this,latitude,longitude)
            findViewById<TextView>(ViewIds.tvHeader).text = placeAddress
        }

        mapView = findViewById(R.id.mapView)
        // MapView needs onCreate with the saved state before use; getMapAsync later calls
        // onMapReady on this activity.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
        findViewById<CardView>(ViewIds.cvNavigate).setOnClickListener(this)
        findViewById<CardView>(ViewIds.ivCurrentLoc).setOnClickListener(this)
    }

    /**
     * super is never called, so the screen closes on back press only if mediationBackPressSimple
     * closes it.
     */
    override fun onBackPressed() {
        InterstitialAdHelper.mediationBackPressSimple(
            this,
            AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline
        )
    }
    override fun onClick(v: View?) {
        // Clicks are matched by R.id; any other id is ignored.
        when (v?.id) {
            R.id.cvNavigate -> findDirectionsForThesePlaces()
            R.id.ivCurrentLoc -> animateCameraThreeDMapBoxCurrentLoc()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try{
            // The Mapbox instance is set up with the access token before setContentView inflates
            // the MapView, which needs it.
            Mapbox.getInstance(this, AppConstants.mapBoxConstantKey)
        }catch(e: Exception) {}
        setContentView(R.layout.activity_trip_planner_viewer)

        initViews(savedInstanceState)
        initBannerAds()


    }

    /**
     * Teardown calls reach the MapView before super, while onStart forwards after super.
     */
    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onMapReady(map: MapboxMap) {
        this.mapboxMap = map
        // The map's compass is turned off.
        this.mapboxMap!!.uiSettings.isCompassEnabled = false
        // The style listener does nothing, and the marker is added right away instead of after the
        // style has loaded.
        this.mapboxMap!!.setStyle("mapbox://styles/mapbox/streets-v11",
            EmptyStyleLoadedListener
        )
        isMapSynched = true
        // A venue at 40.7, -74.0 gets a marker and camera move; a missing extra leaves 0.0 and the
        // map keeps its default camera.
        if (latitude != 0.0 && longitude != 0.0)
            addMarkerAndAnimate()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mapView.onResume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }


    /**
     * A stateless no-op, so a single object serves every map.
     */
    private object EmptyStyleLoadedListener :
        Style.OnStyleLoaded {
        override fun onStyleLoaded(style: Style) {

        }
    }

    /**
     * clear removes earlier markers, so repeated calls leave exactly one; the camera still moves
     * even if adding the marker throws.
     */
    private fun addMarkerAndAnimate() {
        if (isMapSynched && latitude != 0.0 && longitude != 0.0) {
            try {
                mapboxMap?.clear()
                mapboxMap?.addMarker(
                    MarkerOptions()
                        .setTitle(viewName)
                        .position(LatLng(latitude,longitude))
                )
            } catch (ex: Exception) {
            }
            animateCameraThreeDMapBox()
        }
    }
    /**
     * Targets the venue; mapboxMap is null before onMapReady, which makes this a no-op.
     */
    private fun animateCameraThreeDMapBox() {
        try {
            val position = CameraPosition.Builder()
                .target(LatLng(latitude, longitude))
                .zoom(16.0) // Sets the zoom
                .tilt(60.0) // Set the camera tilt
                .bearing(-10.0) // Rotate the camera
                .build()
            mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        } catch (ex: Exception) {
        }
    }
    /**
     * Unlike addMarkerAndAnimate there is no zero check, so an origin of 0.0, 0.0 moves the camera
     * to that point; before onMapReady it does nothing.
     */
    private fun animateCameraThreeDMapBoxCurrentLoc() {
        try {
            val position = CameraPosition.Builder()
                .target(LatLng(originLat, originLng))
                .zoom(16.0) // Sets the zoom
                .tilt(60.0) // Set the camera tilt
                .bearing(-10.0) // Rotate the camera
                .build()
            mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        } catch (ex: Exception) {
        }
    }
}
