/*
 * Shows the driving route between two points taken from the launching intent on a Mapbox map, and
 * can pass the same points on to a navigation screen. If the intent carries the points, the map is
 * requested. onMapReady then frames both points and loads a style. In the style callback it adds
 * the sources, then the layers, and only then sends a Directions request. RouteResponseCallback
 * fills the route source with the first route's decoded line and shows its distance. Every
 * activity lifecycle event is forwarded to the map view, and onDestroy cancels any pending request
 * before destroying the map view.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.utils.BitmapUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import app.model.RouteCoordinates
import app.nearby.ViewIds
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

/**
 * The map only gets set up when the intent carries RouteCoordinates under "ONLYROUTE"; without
 * them, the map never becomes ready and no route is requested.
 */
class OfflineDirectionsActivity : AppCompatActivity(), OnMapReadyCallback {
    private var directionsMapView: MapView? = null
    /**
     * Stays null until onMapReady, so the camera call made through ?. does nothing before then.
     */
    private var myDirectionsMap: MapboxMap? = null
    /**
     * Kept in a field so that onDestroy can cancel a request that is still in flight.
     */
    private var userDirectionsClient: MapboxDirections? = null
    /**
     * Stored longitude first, as Point.fromLngLat expects; these stay null when the intent has no
     * extra.
     */
    private var userEndingPoints: Point? = null
    private var userStartingPoints: Point? = null
    var userLocationRoute: DirectionsRoute? = null
    /**
     * These ids tie each layer to its source: the line layer reads the route source, and the
     * symbol layer reads the icon source and draws the image registered under the red pin id.
     */
    private val USER_ROUTE_LAYER_ID = "route-layer-id"
    val USER_ROUTE_SOURCE_ID = "route-source-id"
    private val USER_ICON_LAYER_ID = "icon-layer-id"
    private val USER_ICON_SOURCE_ID = "icon-source-id"
    private val USER_RED_PIN_ICON_ID = "red-pin-icon-id"
    /**
     * The raw coordinates stay at 0.0 when no extra arrived, and moveToNavigationActivity then
     * sends four zeros.
     */
    private var userStartLat: Double = 0.0
    private var userStartLng: Double = 0.0


    private var userEndLat: Double = 0.0
    private var userEndLng: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Mapbox is set up before super.onCreate and setContentView because the layout
            // inflates a MapView; any exception from this call is ignored and startup continues.
            Mapbox.getInstance(this, AppConstants.mapBoxConstantKey)

        } catch (e: Exception) {

        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_directions)
        initDirectionsViews(savedInstanceState)
        initBannerAds()
    }

    /**
     * Both the AdMob and the Facebook banner views are built on every call, but they go to the
     * mediation loader only when isNotAdPurchased is true; otherwise the container is left as
     * inflated.
     */
    private fun initBannerAds() {
        val adPurchaseChecker = AdPurchaseChecker(this)
        val adContainer = findViewById<LinearLayout>(R.id.adContainer)
        val adView = AdView(this)
        adView.adSize = com.google.android.gms.ads.AdSize.BANNER
        adView.adUnitId = AdManager.banner_admob_inApp
        val fbAdView = com.facebook.ads.AdView(
            this,
            getString(R.string.offlineDirections_banner_id),
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )
        if (adPurchaseChecker.isNotAdPurchased) {
            AdManager.loadBannerForMainMediation(adContainer, adView, fbAdView)
        }
    }

    private fun initDirectionsViews(savedInstanceState: Bundle?) {
        directionsMapView = findViewById(R.id.mapView)
        directionsMapView.also {
            // The saved state reaches the map view here, matching what onSaveInstanceState stores
            // through the same map view.
            it!!.onCreate(savedInstanceState)
            it.onStart()
            val routeInfo = intent.getParcelableExtra<RouteCoordinates>("ONLYROUTE")
            routeInfo?.also { data ->
                userStartLat = data.originLat
                userStartLng = data.originLng
                userEndLat = data.destLat
                userEndLng = data.destLng

                // The arguments go longitude first: an origin at lat 40.0 and lng -74.0 becomes
                // Point(-74.0, 40.0).
                userStartingPoints = Point.fromLngLat(data.originLng, data.originLat)
                userEndingPoints = Point.fromLngLat(data.destLng, data.destLat)
                // Called only inside this branch, so onMapReady's non-null assertions on both
                // points hold whenever it runs.
                it.getMapAsync(this)
            }
            // The listener is attached even without route data.
            findViewById<CardView>(ViewIds.cvDirections).setOnClickListener {
                moveToNavigationActivity()
            }

        }
    }

    private fun addAnimationAccordingToUserCoordinates() {

        // The bounds span the start and end points; the camera then animates to fit them with 50
        // pixels of padding over 5000 ms.
        val latLngBounds =
            LatLngBounds.Builder().include(com.mapbox.mapboxsdk.geometry.LatLng(userStartLat, userStartLng))
                .include(com.mapbox.mapboxsdk.geometry.LatLng(userEndLat, userEndLng)).build()
        try {
            myDirectionsMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    50
                ), 5000
            )
        } catch (e: java.lang.Exception) {

        }

    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        myDirectionsMap = mapboxMap
        mapboxMap.uiSettings.isCompassEnabled = false
        addAnimationAccordingToUserCoordinates()
        // The setup runs in the style-loaded callback because sources and layers can only go onto
        // a loaded style, and the request is sent last so that the response finds the route source
        // already in place.
        mapboxMap.setStyle("mapbox://styles/mapbox/traffic-day-v2") { style ->
            initRouteResourcesForRouteFinder(style)
            initializeRouteLayersForUserLocation(style)
            getRouteForUserDefinedLocation(
                mapboxMap,
                userStartingPoints!!,
                userEndingPoints!!
            )
        }
    }

    /**
     * Each layer gets round caps and joins and a width of 5. Both icon flags let the two pins be
     * drawn even when they overlap each other or labels. The offset moves the icon 9 units up from
     * its anchor. All three steps share one try, so a throw in any of them skips the ones after
     * it.
     */
    private fun initializeRouteLayersForUserLocation(loadedStyle: Style) {
        try {
            loadedStyle.addLayer(
                LineLayer(
                    USER_ROUTE_LAYER_ID, USER_ROUTE_SOURCE_ID
                ).withProperties(
                    PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                    PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                    PropertyFactory.lineWidth(5f),
                    PropertyFactory.lineColor(Color.parseColor("#292540"))
                )
            )
            // Add the red marker icon image to the map; without it the symbol layer is skipped
            BitmapUtils
                .getBitmapFromDrawable(
                    resources.getDrawable(
                        com.mapbox.mapboxsdk.plugins.offline.R.drawable.mapbox_marker_icon_default
                    )
                )!!.also { loadedStyle.addImage(USER_RED_PIN_ICON_ID, it) }
            // Add the red marker icon SymbolLayer to the map
            loadedStyle.addLayer(
                SymbolLayer(USER_ICON_LAYER_ID, USER_ICON_SOURCE_ID).withProperties(
                    PropertyFactory.iconImage(USER_RED_PIN_ICON_ID),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconOffset(arrayOf(0f, -9f))
                )
            )
        } catch (e: Exception) {

        }
    }

    private fun getRouteForUserDefinedLocation(
        mapboxMap: MapboxMap,
        userStartingPoints: Point,
        userEndingPoints: Point
    ) {
        // overview("full") requests the full route geometry rather than a simplified one, and the
        // base URL comes from a system property when one is set, otherwise from the library
        // default.
        userDirectionsClient = MapboxDirections
            .builder().origin(userStartingPoints).destination(userEndingPoints)
            .accessToken(
                AppConstants.mapBoxConstantKey
            ).overview("full").profile("driving")
            .baseUrl(System.getProperty("mapbox.directions.base.url", Constants.BASE_API_URL))
            .build()
        // The request is asynchronous. Retrofit on Android delivers its callbacks on the main
        // thread, which the callback depends on when it touches views.
        userDirectionsClient?.enqueueCall(
            RouteResponseCallback(mapboxMap)
        )
    }

    /**
     * This is an inner class, so it can reach the activity's fields, findViewById and Toast
     * context.
     */
    private inner class RouteResponseCallback(private var mapboxMap: MapboxMap) :
        Callback<DirectionsResponse> {
        override fun onResponse(
            call: Call<DirectionsResponse>,
            response: Response<DirectionsResponse>
        ) {
            // A null body() (an error answer) or an empty routes() shows the same Toast as onFailure.
            if (response.body() == null) {
                Toast.makeText(this@OfflineDirectionsActivity, "Cannot find Route", Toast.LENGTH_SHORT).show()
                return
            } else if (response.body()?.routes()?.size!! < 1) {
                Toast.makeText(this@OfflineDirectionsActivity, "Cannot find Route", Toast.LENGTH_SHORT).show()
                return
            }
            // Only the first route is used, even when the response holds more than one.
            val currentRoute: DirectionsRoute? = response.body()!!.routes()[0]
            userLocationRoute = currentRoute
            userLocationRoute!!.duration()
            // Divided by 1000 for the "km" label, so 12345.0 becomes 12.345 before roundToInt
            // formats it.
            val distance = currentRoute?.distance()?.div(1000)
            // roundToInt rounds to the nearest whole number, so 12.345 shows "Distance: 12 km",
            // 12.5 shows 13, and any route under 500 m shows 0 km.
            findViewById<TextView>(ViewIds.tvDuration).text =
                "Distance: ${distance!!.roundToInt()} km"
            // Retrieve and update the source designated for showing the directions route
            mapboxMap.getStyle(object : Style.OnStyleLoaded {
                override fun onStyleLoaded(style: Style) {// Retrieve the route source by passing in the string ID of the route source.
                    val routeLineSource = style.getSourceAs<GeoJsonSource>(USER_ROUTE_SOURCE_ID)
                    // The encoded geometry is decoded with six-digit precision, so this line
                    // assumes the route was encoded that way. setGeoJson returns Unit, so the
                    // Toast after ?: runs only when the route source is missing from the style.
                    routeLineSource?.setGeoJson(
                        FeatureCollection.fromFeature(
                            Feature.fromGeometry(
                                LineString.fromPolyline(userLocationRoute?.geometry()!!, Constants.PRECISION_6)
                            )
                        )
                    ) ?: run {
                        Toast.makeText(
                            this@OfflineDirectionsActivity,
                            "Cannot find Route", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })


        }


        override fun onFailure(call: Call<DirectionsResponse>, throwable: Throwable) {
            // A call cancelled in onDestroy ends here too, with no screen left to tell.
            if (!call.isCanceled) Toast.makeText(
                this@OfflineDirectionsActivity,
                "Cannot find Route",
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    /**
     * The extra is written under "NAVIGATION-APP", not the "ONLYROUTE" key this screen reads, and
     * it is built from the raw doubles rather than the Points.
     */
    private fun moveToNavigationActivity() {
        if (AppUtils.isConnectivityAvailable(this)) {
            val routeInfo =
                RouteCoordinates(userStartLat, userStartLng, userEndLat, userEndLng)


            val intent = Intent(this, OfflineNavigationActivity::class.java)
            intent.putExtra("NAVIGATION-APP", routeInfo)
            // The helper receives the intent together with both offline interstitial ids, instead
            // of the activity calling startActivity itself.
            InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                this,
                AdManager.admobInterstitialAdOffline,
                AdManager.fbInterstitialAdOffline,
                intent
            )
        } else {
            Toast.makeText(this, "You need an active internet connection for navigation!", Toast.LENGTH_LONG).show()
        }
    }

    private fun initRouteResourcesForRouteFinder(loadedStyle: Style) {
        try {
            // The route source starts empty so the line layer has data to reference before any
            // response arrives; onResponse later replaces that data.
            loadedStyle.addSource(
                GeoJsonSource(
                    USER_ROUTE_SOURCE_ID,
                    FeatureCollection.fromFeatures(arrayOf())
                )
            )
            // The marker source holds two point features, start first and end second, which the
            // symbol layer draws as pins.
            val featureList: MutableList<Feature> = ArrayList()
            featureList.add(
                Feature.fromGeometry(
                    Point.fromLngLat(
                        userStartingPoints!!.longitude(), userStartingPoints!!.latitude()
                    )
                )
            )
            featureList.add(
                Feature.fromGeometry(
                    Point.fromLngLat(
                        userEndingPoints!!.longitude(), userEndingPoints!!.latitude()
                    )
                )
            )
            // Create and add the GeoJsonSource to the map
            loadedStyle.addSource(
                GeoJsonSource(
                    USER_ICON_SOURCE_ID,
                    FeatureCollection.fromFeatures(featureList)
                )
            )
        } catch (e: Exception) {

        }

    }

    /**
     * super is not called; instead an intent for RouteFinderActivity goes to the ad helper.
     */
    override fun onBackPressed() {
        val intent = Intent(this, RouteFinderActivity::class.java)
        InterstitialAdHelper.mediationOnBackPressedWithSwipe(
            this,
            AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline,
            intent
        )
    }

    override fun onStart() {
        super.onStart()
        directionsMapView?.onStart()
    }

    override fun onResume() {
        directionsMapView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        directionsMapView?.onPause()
        super.onPause()
    }

    override fun onLowMemory() {
        directionsMapView?.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroy() {
        // The request is cancelled before the map view is destroyed, so a late answer arrives as a
        // cancelled failure rather than through onResponse.
        userDirectionsClient?.cancelCall()
        directionsMapView?.onDestroy()
        super.onDestroy()
    }

    override fun onStop() {
        directionsMapView?.onStop()
        super.onStop()
    }

    /**
     * The map view's state is saved into the same bundle that initDirectionsViews later passes to
     * its onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        directionsMapView?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }
}
