/*
 * Shows one nearby place, a Venue passed in the launching Intent, on a Mapbox map along with its
 * coordinates and a looked-up address. It lets the user start navigation to the place or recenter
 * on their own position. onCreate reads the Venue, fills the text views and requests the map
 * asynchronously. onMapReady stores the MapboxMap and sets isMapSynched; only after that can the
 * marker and the tilted camera animation run. The user's position is copied once from
 * AppConstants.userLat and userLng and serves as both the navigation origin and the recenter
 * target, while the MapView receives each lifecycle callback the activity overrides.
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
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.OfflineNavigationActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper

import app.nearby.ViewIds
import app.model.RouteCoordinates
import app.nearby.model.Venue

class NearbyNewViewerActivity : AppCompatActivity(), View.OnClickListener, OnMapReadyCallback {

    private var nearbyModel: Venue? = null
    /**
     * These are the place's coordinates and stay 0.0 when no Venue arrives. A 0.0 in either one
     * counts as "no place" in onMapReady and addMarkerAndAnimate, so a point on the equator or
     * prime meridian gets no marker.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Copied from AppConstants in initViews, so later changes to AppConstants do not reach this
     * screen.
     */
    private var originLat: Double = 0.0
    private var originLng: Double = 0.0
    /**
     * Becomes true only in onMapReady, right after mapboxMap is stored, so true implies mapboxMap
     * is non-null.
     */
    private var isMapSynched: Boolean = false
    private lateinit var mapView: MapView
    private var mapboxMap: MapboxMap? = null
    /**
     * viewName becomes the marker title; placeAddress is shown in the header only when a Venue
     * arrives.
     */
    private var viewName = "name"
    private var placeAddress = "Address"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView inflates the layout holding the MapView; any exception is
        // discarded so the screen still opens.
        try{
            Mapbox.getInstance(this,AppConstants.mapBoxConstantKey)

        }catch(e: Exception){}

        setContentView(R.layout.activity_trip_planner_viewer)
        initViews(savedInstanceState)
        initBannerAds()
    }

    private fun initViews(savedInstanceState: Bundle?) {
        // A missing extra leaves nearbyModel null, so the let block is skipped and the coordinates
        // stay 0.0, which later suppresses the marker.
        nearbyModel = intent.getParcelableExtra(AppState.TOWARDS_NEARBY_VIEWER)

        originLat = AppConstants.userLat
        originLng = AppConstants.userLng

        nearbyModel?.let {
            latitude = it.location.lat
            longitude = it.location.lng
            viewName = it.name
            findViewById<TextView>(ViewIds.tvLatitudeValue).text = latitude.toString()
            findViewById<TextView>(ViewIds.tvLongitudeValue).text = longitude.toString()
            // The returned string goes straight into the header, all inside onCreate.
            placeAddress = LocationHelper.getAddressFromLocation(this, latitude,longitude)
            findViewById<TextView>(ViewIds.tvHeader).text = placeAddress
        }

        mapView = findViewById(R.id.mapView)
        // The saved Bundle lets the map restore its own state. getMapAsync calls onMapReady later,
        // so nothing that needs mapboxMap can run here.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)

        // Both cards route their clicks to onClick, which picks the action by view id.
        findViewById<CardView>(ViewIds.cvNavigate).setOnClickListener(this)
        findViewById<CardView>(ViewIds.ivCurrentLoc).setOnClickListener(this)
    }

    override fun onBackPressed() {
        InterstitialAdHelper.mediationBackPressSimple(
            this,
            AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline
        )
    }

    //Once the map is ready and the place has coordinates, marks the place and moves the camera to it
    private fun addMarkerAndAnimate() {
        if (isMapSynched) {
            if (latitude != 0.0 && longitude != 0.0) {
                try{
                    // Clearing first leaves this as the only annotation on the map.
                    mapboxMap?.clear()
                    mapboxMap!!.addMarker(
                        MarkerOptions()
                            .setTitle(viewName)
                            .position(LatLng(latitude, longitude)))
                }catch(e:Exception){}
                // Sits outside the try, so the camera still moves even if adding the marker
                // throws.
                animateCameraThreeDMapBox()
            }
        }
    }

    //Animate mapbox camera to the place in a tilted view
    private fun animateCameraThreeDMapBox() {
        try {
            // Zoom 16, 60 degree tilt and -10 bearing give a close, tilted, slightly rotated view
            // centered on the place.
            val position = CameraPosition.Builder()
                .target(LatLng(latitude, longitude))
                .zoom(16.0)
                .tilt(60.0)
                .bearing(-10.0)
                .build()
            mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        } catch (e: Exception) {
        }
    }

    /**
     * Same camera settings as animateCameraThreeDMapBox but centered on the origin. Before
     * onMapReady, mapboxMap is null and the safe call does nothing.
     */
    private fun animateCameraThreeDMapBoxCurrentLoc() {
        try {
            val position = CameraPosition.Builder()
                .target(LatLng(originLat, originLng))
                .zoom(16.0)
                .tilt(60.0)
                .bearing(-10.0)
                .build()
            mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        } catch (e: Exception) {
        }
    }

    //Open navigation from the user's location to this place
    private fun findDirectionsForThesePlaces() {
        // Without connectivity, only the toast below is shown and no navigation starts.
        if (AppUtils.isConnectivityAvailable(this)) {
            try {
                // Order is origin first, then destination; with no Venue the destination is 0.0,
                // 0.0.
                val route = RouteCoordinates(originLat, originLng, latitude, longitude)
                val intent = Intent(this, OfflineNavigationActivity::class.java)
                // The route travels under the "NAVIGATION-APP" key, so the receiving screen must
                // read that same key.
                intent.putExtra("NAVIGATION-APP", route)
                // The intent is handed to InterstitialAdHelper instead of being started here, so
                // opening OfflineNavigationActivity depends on that helper.
                InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                    this,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent
                )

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

    private fun initBannerAds() {
        val adPurchaseChecker = AdPurchaseChecker(this)
        val adContainer = findViewById<LinearLayout>(R.id.adContainer)


        val adView = AdView(this)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AdManager.banner_admob_inApp

        val fbBannerAd = com.facebook.ads.AdView(
            this,
            getString(R.string.nearbyNewViewer_banner_id),
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )

        // Both banner views are built every time, but they are loaded into adContainer only when
        // no ad purchase is recorded.
        if (adPurchaseChecker.isNotAdPurchased()) {
            AdManager.loadBannerForMainMediation(adContainer, adView, fbBannerAd)
        }
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        mapboxMap.uiSettings.isCompassEnabled = false
        // NoOpStyleLoadedListener ignores the loaded Style, so the marker below is added without
        // waiting for the style to finish.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", NoOpStyleLoadedListener)
        // This flag must be set before addMarkerAndAnimate, which returns early while it is false.
        isMapSynched = true
        //When the place already has coordinates, mark it right away
        if ((latitude != 0.0 && longitude != 0.0))
            addMarkerAndAnimate()

    }

    /**
     * Each lifecycle override forwards to mapView, which the MapView needs in order to manage its
     * rendering and resources.
     */
    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
        super.onLowMemory()
    }


    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * The map state saved here is what mapView.onCreate restores in initViews after the activity
     * is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (v?.id) {
            R.id.cvNavigate -> findDirectionsForThesePlaces()
            R.id.ivCurrentLoc -> animateCameraThreeDMapBoxCurrentLoc()
        }
    }
}
