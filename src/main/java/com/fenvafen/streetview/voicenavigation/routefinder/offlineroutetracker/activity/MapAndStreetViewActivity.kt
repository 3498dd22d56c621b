/*
 * Shows one place, received as a PlaceDetails parcelable extra, as a titled marker on a Mapbox
 * map, and offers a card that opens MyPanaromaViewActivity with the place's image path. onCreate
 * initialises Mapbox, inflates the layout, copies the extra into the name, coordinate and
 * image-path fields, and then requests the map asynchronously. onMapReady later stores the map,
 * sets isMapSynched and places the marker. Each activity lifecycle callback is forwarded to the
 * MapView, and both back routes go through InterstitialAdHelper.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.model.PlaceDetails
import app.nearby.ViewIds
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
import com.mapbox.mapboxsdk.maps.UiSettings
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper

class MapAndStreetViewActivity : AppCompatActivity(), View.OnClickListener, OnMapReadyCallback {

    private var myModel: PlaceDetails?=null
    private lateinit var nameTv: TextView
    /**
     * Both coordinates stay 0.0 unless the extra is present. Every use requires both to be
     * non-zero, so without a place there is no marker and no street-view launch; the same happens
     * for a place whose latitude or longitude is exactly 0.0.
     */
    private var latitude: Double =0.0
    private var longitude: Double =0.0
    private var viewName="name"
    private var panaromaImagePath: String? =null
    private var mapboxMap : MapboxMap?=null
    private lateinit var mapView: MapView
    /**
     * Set only in onMapReady. It stops addMarkerAndAnimate from using mapboxMap before the
     * asynchronous map callback has arrived.
     */
    private var isMapSynched: Boolean=false

    /**
     * Clears earlier annotations so the map holds just one marker titled viewName, then moves the
     * camera to it. A failure while adding the marker is swallowed, and the camera still animates.
     */
    private fun addMarkerAndAnimate()
    {
        if(isMapSynched && latitude!=0.0 && longitude!=0.0) {
            try {
                if (mapboxMap != null) {
                    mapboxMap!!.clear()
                }
                mapboxMap!!.addMarker(MarkerOptions().setTitle(viewName).position(LatLng(latitude, longitude)))
            } catch (e: Exception) {
            }
            animateCameraThreeDMapBox()
        }
    }


    private fun animateCameraThreeDMapBox()
    {
        try {
            // Zoom 12, a 60-degree tilt and a -10-degree bearing give an angled perspective rather
            // than a flat top-down view. Errors, such as mapboxMap being null, are swallowed.
            val position = CameraPosition.Builder().target(LatLng(latitude,longitude)).zoom(12.0).tilt(60.0).bearing(-10.0).build()
            mapboxMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        } catch (e: Exception) {
        }
    }
    /**
     * Both banner views are built every time, but AdManager only loads them into adContainer when
     * isNotAdPurchased() returns true.
     */
    private fun initBannerAds() {
        val my_remote_config = AdPurchaseChecker(this)
        var adContainer: LinearLayout = findViewById(R.id.adContainer)

        val admobAdView = AdView(this)
        admobAdView.adSize = AdSize.BANNER
        admobAdView.adUnitId = AdManager.banner_admob_inApp



        val fbAdView = com.facebook.ads.AdView(
            this,
            getString(R.string.mapAndStreetView_banner_id),
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )

        if (my_remote_config.isNotAdPurchased()) {
            AdManager.loadBannerForMainMediation(adContainer, admobAdView, fbAdView)
        }

    }

    /**
     * The MapView gets onCreate with the saved state before getMapAsync. The map callback arrives
     * after this method returns, so onMapReady sees the coordinates filled in here.
     */
    private fun initViews(savedInstanceState: Bundle?) {
        findViewById<ImageView>(ViewIds.backBtn).setOnClickListener(this)
        findViewById<CardView>(ViewIds.cvStreetView).setOnClickListener(this)
        myModel= intent.getParcelableExtra("STREET_VIEWS_TO_THEIR_VIEWS")
        nameTv=findViewById(R.id.nameTv)
        if (myModel!=null)
        {
            viewName=myModel!!.placeName
            latitude=myModel!!.placeLat
            longitude=myModel!!.placeLng
            nameTv.text=viewName
            panaromaImagePath=myModel!!.imagePath
        }
        mapView = findViewById(R.id.mapView)
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
    }



    /**
     * super.onBackPressed() is not called, so InterstitialAdHelper decides whether the screen
     * closes.
     */
    override fun onBackPressed() {
        InterstitialAdHelper.mediationBackPressSimple(this, AdManager.admobInterstitialAdOffline, AdManager.fbInterstitialAdOffline)
    }


    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.backBtn->
            {
                InterstitialAdHelper.mediationBackPressSimple(this, AdManager.admobInterstitialAdOffline, AdManager.fbInterstitialAdOffline)
            }
            R.id.cvStreetView->
            {
                if(latitude!=0.0 && longitude!=0.0) {

                    val myPanaromaIntent = Intent(this, MyPanaromaViewActivity::class.java)
                    // panaromaImagePath may still be null here if the place had no image. The
                    // intent is handed to the helper rather than started directly.
                    myPanaromaIntent.putExtra("OFFLINEPANAROMA",panaromaImagePath)

                    InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                        this,
                        AdManager.admobInterstitialAdOffline,
                        AdManager.fbInterstitialAdOffline,
                        myPanaromaIntent
                    )

                }




            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // This has to run before setContentView inflates the MapView. An initialisation
            // failure is swallowed.
            Mapbox.getInstance(this, AppConstants.mapBoxConstantKey)
        } catch (e: Exception) {
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_and_street_view)
        initViews(savedInstanceState)
        initBannerAds()
    }

    /**
     * The MapView needs every lifecycle callback forwarded so that it can start, pause and release
     * its resources in step with the activity.
     */
    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap=mapboxMap
        val uiSettings: UiSettings = mapboxMap.getUiSettings()
        uiSettings.setCompassEnabled(false)
        // The marker is added right after the style is requested, without waiting for
        // StyleLoadedListener.
        mapboxMap!!.setStyle( "mapbox://styles/mapbox/satellite-streets-v11", StyleLoadedListener )
        // This must be set before addMarkerAndAnimate, which checks it.
        isMapSynched=true
        if(latitude!=0.0 && longitude!=0.0) {
            addMarkerAndAnimate()
        }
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
}
