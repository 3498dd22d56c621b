/*
 * A Mapbox map screen where the user finds a place by typing or speaking, sees the device
 * location, switches between the streets and traffic styles, downloads an offline tile region
 * around the shown point, and browses or deletes saved regions. MyLocationService is bound and
 * started in onCreate and reports its fix through OfflineBroadcastReceiver, which fills
 * defaultLat/defaultLng and then tears that service down. Search and voice results go through
 * LocationHelper into currentLat/currentLng, and isCurrentLocVisible decides which of the two
 * points anchors a download. A download hands an OfflineDownloadModel to OfflineTaskService, whose
 * progress broadcasts reach OfflineServiceReceiver until progress reaches 100. mapboxMap stays
 * null until onMapReady runs.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Bundle
import android.os.IBinder
import android.speech.RecognizerIntent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.kaopiz.kprogresshud.KProgressHUD
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service.MyLocationService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service.OfflineTaskService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.GpsUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper

import app.adapter.RegionListAdapter
import app.colordialog.DownloadRegionDialog
import app.colordialog.DownloadingDialog
import app.callback.AppBackgroundListener
import app.callback.OfflineRegionListener
import app.callback.RegionNameListener
import app.model.CurrentLocation
import app.model.OfflineDownloadModel

import java.util.Locale

import org.json.JSONObject

/**
 * The activity implements every callback it needs, so it passes itself as the listener to the
 * location service binding, the region dialogs, the offline region list, the search field and
 * background events.
 */
class OfflineMapActivity : AppCompatActivity(), View.OnClickListener, OnMapReadyCallback, ServiceConnection,
    RegionNameListener, OfflineRegionListener, OfflineManager.ListOfflineRegionsCallback,
    TextView.OnEditorActionListener,AppBackgroundListener {

    companion object {
        /**
         * Kept in the companion object rather than the instance; saveNameAndDownloadRegion writes
         * it and OfflineServiceReceiver reads it to label the progress dialog on every broadcast.
         */
        var myRegionName = "Region Name"
    }

    private lateinit var mapView: MapView
    /**
     * Null until onMapReady assigns it; most map calls below use it inside try blocks, so a call
     * made before then is dropped silently.
     */
    private var mapboxMap: MapboxMap? = null
    /**
     * The last searched or spoken place, also overwritten by the device fix; addMarker and
     * animateCameraTwoD read this pair.
     */
    private var currentLat = 0.0
    private var currentLng = 0.0
    /**
     * Tracks whether the region dropdown is open; the bottom card toggles it, and choosing or
     * deleting a region resets it to false.
     */
    var isListRvVisible = false
    /**
     * Set by the binder callbacks; onDestroy relies on these two flags to decide what still needs
     * unbinding and unregistering.
     */
    private var isLocationServiceConnected = false
    private var isOfflineServiceConnected = false
    private var isTrafficEnabled = false
    /**
     * True after the device-location marker was drawn, false after a searched place was;
     * saveNameAndDownloadRegion uses it to choose the download anchor.
     */
    private var isCurrentLocVisible = false
    private var placeNameFromVoice = "name"
    private lateinit var currentLocBtn: CardView
    private lateinit var trafficBtn: CardView
    private var currentName = "Current Location"
    /**
     * Zoom used by every camera animation on this screen.
     */
    private var currentZoomValue = 14.0
    /**
     * The device fix from MyLocationService; 0.0 means no fix yet, and the current-location button
     * does nothing until both values are non-zero.
     */
    private var defaultLat = 0.0
    private var defaultLng = 0.0
    private lateinit var mikeBtn: ImageView
    private lateinit var cvDownloadMap: CardView
    private lateinit var myReceiver : OfflineBroadcastReceiver
    private lateinit var myService: MyLocationService
    private var destTv: EditText? = null
    private lateinit var offlineManager: OfflineManager
    private lateinit var dialogVoice: KProgressHUD
    private lateinit var dialogDownload: DownloadingDialog
    /**
     * Both values must be non-null for saveNameAndDownloadRegion to start a download; each is
     * rebuilt on every attempt.
     */
    private var definition: OfflineTilePyramidRegionDefinition? = null
    private  var metadata: ByteArray? = null
    private lateinit var cvBottomLayout: CardView
    private lateinit var  adapterList: RegionListAdapter
    private var shouldGoWithVoice = false
    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Read from the "OfflineProApp" preference in initViews; while true, onCreate starts the guide
     * hints.
     */
    private var isFirst = true
    private lateinit var myOfflineService: OfflineTaskService
    private lateinit var myServiceReceiver: OfflineServiceReceiver
    private lateinit var  recyclerView: RecyclerView


    /**
     * A separate connection for OfflineTaskService, because the activity itself is the
     * ServiceConnection for MyLocationService and each binder must be cast to its own type.
     */
    private var offlineServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
            val mBinder = binder as OfflineTaskService.OfflineServiceBinder
            myOfflineService = mBinder.offlineService
            isOfflineServiceConnected = true
        }
        override fun onServiceDisconnected(className: ComponentName?) {
            myOfflineService.stopSelf()
            isOfflineServiceConnected = false
        }
    }

    /**
     * Clears every annotation, then draws one marker at the searched point, so at most one marker
     * is ever shown.
     */
    private fun addMarker() {
        isCurrentLocVisible = false
        try {
            mapboxMap!!.clear()
            mapboxMap!!.addMarker(MarkerOptions().position(LatLng(currentLat, currentLng)))
        } catch (e: Exception) {
        }
    }

    /**
     * Same as addMarker, but for the device fix, and it marks that fix as the point a download
     * will use.
     */
    private fun addMarkerForCurrentLocation() {
        isCurrentLocVisible = true
        try {
            mapboxMap!!.clear()
            mapboxMap!!.addMarker(MarkerOptions().position(LatLng(defaultLat, defaultLng)))
        } catch (e: Exception) {
        }
    }

    /**
     * Animates to currentLat/currentLng with a fixed tilt of 12 and bearing of 1; any failure,
     * such as a null map, is swallowed.
     */
    private fun animateCameraTwoD(myZoom: Double) {
        try {
            val position = CameraPosition.Builder()
                .target(LatLng(currentLat, currentLng))
                .zoom(myZoom)
                .tilt(12.0)
                .bearing(1.0)
                .build()
            mapboxMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        } catch (e: Exception) {
        }
    }

    /**
     * Camera move to the device fix, using the same tilt and bearing as animateCameraTwoD.
     */
    private fun animateCameraTwoDForCurrentLocation(myZoom: Double) {
        try {
            val position = CameraPosition.Builder()
                .target(LatLng(defaultLat, defaultLng))
                .zoom(myZoom)
                .tilt(12.0)
                .bearing(1.0)
                .build()
            mapboxMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        } catch (e: Exception) {
        }
    }


    /**
     * The style is reset to streets and the traffic icon turned back to off, so the region
     * definition later built from the map's style URL refers to the streets style rather than the
     * traffic one.
     */
    private fun downloadProcedure() {
        if (AppUtils.isConnectivityAvailable(this)) {
            mapboxMap!!.setStyle("mapbox://styles/mapbox/streets-v11")
            val ivTraffic: ImageView = findViewById(R.id.trafficIv)
            ivTraffic.setImageResource(R.drawable.ic_traffic)
            isTrafficEnabled = false
            // The dialog calls back saveNameAndDownloadRegion with the name the user enters.
            val regionDialog = DownloadRegionDialog(this, this)
            regionDialog.show()
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Request code 3 is the one onActivityResult checks; startActivityForResult throws when no
     * speech recognizer is installed, which ends in the toast.
     */
    private fun executeSpeechInput() {
        val mySpeechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        mySpeechIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        mySpeechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        mySpeechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak your Region !")
        try {
            startActivityForResult(mySpeechIntent, 3)
        } catch (e: Exception) {
            Toast.makeText(this, "Speech not recognized", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Geocodes the typed text; a geocoder exception becomes null, which ends in the same toast as
     * a place that was not found.
     */
    private fun getSearchedPlaceDetails() {
        var location: com.google.android.gms.maps.model.LatLng?
        location = try {
            LocationHelper.getLocationFromAddress(this, destTv?.text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (location != null) {
            currentLat = location.latitude
            currentLng = location.longitude
            destTv?.setText(destTv?.text.toString())

            // A result with either coordinate exactly 0.0 is treated as no place, e.g. (0.0, 32.5)
            // stores the values but draws no marker and shows no toast.
            if (currentLat != 0.0 && currentLng != 0.0) {
                addMarker()
                animateCameraTwoD(currentZoomValue)
            }
        } else {
            Toast.makeText(this, "Cannot find place!", Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Both an AdMob and a Facebook banner view are created on every call, but they are only handed
     * to the mediation loader while ads have not been purchased.
     */
    private fun initBannerAds(){
        val adPurchaseChecker = AdPurchaseChecker(this)
        val root = findViewById<View>(R.id.adsLayout)
        val bannerAdContainer = root.findViewById<LinearLayout>(R.id.adContainer)

        val bannerAdView = AdView(this)
        bannerAdView.adSize = com.google.android.gms.ads.AdSize.BANNER
        bannerAdView.adUnitId = AdManager.banner_admob_inApp

        val fbBannerAd = com.facebook.ads.AdView(this,getString(R.string.offlineMap_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50)

        if (adPurchaseChecker.isNotAdPurchased) {
            AdManager.loadBannerForMainMediation(bannerAdContainer,bannerAdView,fbBannerAd)
        }
    }


    /**
     * MapView needs the activity's lifecycle calls forwarded, which the onStart through onDestroy
     * overrides do; getMapAsync later calls onMapReady.
     */
    private fun initMapBoxMap(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.mapView)
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this)
        offlineManager = OfflineManager.getInstance(this)
    }

    /**
     * dialogVoice is the spinner shown while a spoken place name is geocoded in onActivityResult.
     */
    private fun initProgressDialogs() {
        dialogDownload = DownloadingDialog(this,this)

        dialogVoice = KProgressHUD.create(this)
        dialogVoice.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Downloading Region")
            .setMaxProgress(100)
            .setAutoDismiss(true)
            .setCancellable(false)
            .setAnimationSpeed(1)
            .setDimAmount(0.5f)
    }

    /**
     * The receiver is registered before the service is bound and started, so a location broadcast
     * sent right after start is received. Only this app's service sends it, so it is not exported
     * where the system supports that (Android 13 on).
     */
    private fun initServiceAndReceiver() {
        myReceiver = OfflineBroadcastReceiver()
        val intentFilter = IntentFilter("OFFLINE_RECEIVER_ACTION")
        AppUtils.registerOwnReceiver(this, myReceiver, intentFilter)
        Log.e("RUNNINGSERVICE OMA","registerReceiver initServiceAndReceiver")

        myServiceReceiver = OfflineServiceReceiver()

        val  intent = Intent(this, MyLocationService::class.java)
        intent.action = "OFFLINE_TO_SERVICE"
        bindService(intent, this, BIND_AUTO_CREATE)

        startService(intent)
    }

    /**
     * isFirst must be read here before onCreate checks it, which is why initViews runs ahead of
     * the guide check.
     */
    private fun initViews() {
        sharedPrefs = getSharedPreferences("Prefs",MODE_PRIVATE)
        isFirst = sharedPrefs.getBoolean("OfflineProApp",true)

        mikeBtn = findViewById(R.id.mikeBtn)
        destTv = findViewById(R.id.destEditText)
        destTv?.setOnEditorActionListener(this)

        val search : ImageView = findViewById(R.id.searchBtn)
        search.setOnClickListener(this)

        mapView = findViewById(R.id.mapView)
        currentLocBtn = findViewById(R.id.currentLocBtn)
        trafficBtn = findViewById(R.id.trafficBtn)
        cvDownloadMap = findViewById(R.id.cvDownloadMap)
        cvDownloadMap.setOnClickListener(this)
       // The zoom animation draws attention to the download card as soon as the screen opens.
       cvDownloadMap.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom))
        cvBottomLayout = findViewById(R.id.cvBottomLayout)
        mikeBtn.setOnClickListener(this)
        currentLocBtn.setOnClickListener(this)
        trafficBtn.setOnClickListener(this)
        cvBottomLayout.setOnClickListener(this)

         recyclerView  = findViewById(R.id.recyclerViewList)
        recyclerView.layoutManager = LinearLayoutManager(this)

    }

    /**
     * type is the step number of the hint being shown, and the listener opens step type + 1: 1
     * search box, 2 download, 3 downloaded maps, 4 traffic, 5 current location. If the app closes
     * before step 5 is dismissed, the preference stays true and the guide starts again next
     * launch.
     */
    private fun showGuideForOffline(
        headingTitle: String,
        message: String,
        mLayoutId: Int,
        type: Int
    ) {


        val builder = GuideView.Builder(this)
        builder.setTitle(headingTitle)
        builder.setContentText(message)
        builder.setTargetView(findViewById<View>(mLayoutId))
        builder.setTitleTextSize(15)
        builder.setContentTextSize(14)
        builder.setDismissType(GuideView.DismissType.anywhere)

        // Each dismissed hint shows the next one; the last one marks the guide as seen
        builder.setGuideListener(GuideView.GuideListener { view ->

            when (type) {
                1 -> {
                    showGuideForOffline(
                        "Download Map",
                        "You can download Map of your desired location using this button.",
                        R.id.cvDownloadMap,
                        2
                    )

                }
                2 -> {
                    showGuideForOffline(
                        "Downloaded Maps",
                        "All the downloaded Maps can be viewed using this button.",
                        R.id.cvBottomLayout,
                        3
                    )
                }
                3 -> {
                    showGuideForOffline(
                        "Traffic Button",
                        "You can enable/disable traffic on Map using this button.",
                        R.id.trafficBtn,
                        4
                    )
                }
                4 -> {
                    showGuideForOffline(
                        "Current Location",
                        "This button will show your current location on Map.",
                        R.id.currentLocBtn,
                        5
                    )
                }
                5 -> {
                    isFirst = false
                    sharedPrefs.edit().putBoolean("OfflineProApp",false).apply()
                }
            }
        })

        builder.build().show()


    }


    /**
     * Deletes only after the user confirms; on success the dropdown is closed and its arrow reset,
     * so the list is fetched again the next time it opens.
     */
    override fun deleteThisRegion(mOfflineRegion: OfflineRegion?) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure ?")
        builder
            .setPositiveButton("Delete", DialogInterface.OnClickListener { dialog, which ->

                mOfflineRegion!!.delete(
                    object : OfflineRegion.OfflineRegionDeleteCallback {
                        override fun onDelete() {
                            AppUtils.showAlertDialog(
                                this@OfflineMapActivity,
                                "Deleted",
                                "Region deleted successfully."
                            )
                            dialog.dismiss()
                            adapterList.notifyDataSetChanged()
                            val cvDropDown: CardView = findViewById(R.id.cvDropDown)
                            cvDropDown.setVisibility(View.GONE)
                            isListRvVisible = false

                            val tvPro : TextView = findViewById(R.id.tvProNew)
                            tvPro.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.baseline_keyboard_arrow_down_24,0);
                        }

                        // A failed delete only shows a toast and leaves the dialog and the list
                        // unchanged.
                        override fun onError(error: String?) {
                            Toast.makeText(this@OfflineMapActivity,"Cannot delete this region.",Toast.LENGTH_SHORT).show()
                        }

                    }
                )
            })

        builder
            .setNegativeButton("Dismiss", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()


            })
        builder.show()

    }

    /**
     * Centres the camera on the saved region's bounds at its minimum zoom, which is 10.0 for
     * regions created on this screen.
     */
    override fun getDetailsForRegion(mOfflineRegion: OfflineRegion?) {
        try {
            val bounds = (mOfflineRegion!!.definition as OfflineTilePyramidRegionDefinition).bounds
            val regionZoom = (mOfflineRegion.definition as OfflineTilePyramidRegionDefinition).minZoom

            mapboxMap!!.clear()
            val center = bounds.center
            val cameraPosition = CameraPosition.Builder()
                .target(center)
                .zoom(regionZoom)
                .build()

            mapboxMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        }catch (e:Exception){}
        // The dropdown is closed even when the cast or the camera move above failed.
        val cvDropDown: CardView = findViewById(R.id.cvDropDown)
        cvDropDown.setVisibility(View.GONE)
        isListRvVisible = false
        val tvPro : TextView = findViewById(R.id.tvProNew)
        tvPro.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.baseline_keyboard_arrow_down_24,0);

    }

    /**
     * Forwarded to OfflineTaskService only while it is bound; otherwise the event is ignored.
     */
    override fun moveToBackground() {
        try{
        if(!isOfflineServiceConnected){return}
        myOfflineService.moveToBg() }catch (e:Exception){}
    }


    /**
     * Only the first recognition result is used; a null data or empty list throws and ends in the
     * same "Cannot find place" toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3 && resultCode == RESULT_OK) {
            dialogVoice.show()
            shouldGoWithVoice = true
            try {
                val result =
                    data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
                placeNameFromVoice = result[0]
                val location: com.google.android.gms.maps.model.LatLng? = LocationHelper.getLocationFromAddress(this, placeNameFromVoice)

                if (location != null) {
                    currentLat = location.latitude
                    currentLng = location.longitude


                    // Same zero-coordinate rule as getSearchedPlaceDetails; the spinner is
                    // dismissed on every path.
                    if (currentLat != 0.0 && currentLng != 0.0) {
                        addMarker()
                        animateCameraTwoD(currentZoomValue)
                    }
                    dialogVoice.dismiss()
                } else {
                    dialogVoice.dismiss()
                    Toast.makeText(this, "Cannot find place!", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                dialogVoice.dismiss()
                Toast.makeText(this, "Cannot find place!", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Goes to MainActivity through the interstitial helper instead of calling super, so the normal
     * back handling is replaced.
     */
    override fun onBackPressed() {

        val intent = Intent(this, MainActivity::class.java)

        InterstitialAdHelper.mediationOnBackPressedWithSwipe(
            this,
            AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline,
            intent
        )

    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.searchBtn -> {
                // An empty field only shows a toast; getSearchedPlaceDetails is reached only with
                // some text.
                if (destTv!!.text.toString() == "") {
                    Toast.makeText(
                        this,
                        "Please enter any place name",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    getSearchedPlaceDetails()
                }

            }
            R.id.mikeBtn -> {
                executeSpeechInput()
            }

            R.id.currentLocBtn -> {
                // Ignored until the location broadcast has delivered a non-zero fix.
                if (defaultLat != 0.0 && defaultLng != 0.0) {
                    addMarkerForCurrentLocation()
                    animateCameraTwoDForCurrentLocation(currentZoomValue)
                }
            }

            // Swaps between the traffic and streets styles; isTrafficEnabled is flipped after the
            // style is set, so it always reflects the style just applied.
            R.id.trafficBtn -> {
                if (!isTrafficEnabled) {
                    val ivTraffic : ImageView = findViewById(R.id.trafficIv)
                    ivTraffic.setImageResource(R.drawable.ic_traffic_off)
                    mapboxMap!!.setStyle("mapbox://styles/mapbox/traffic-day-v2")
                } else {
                    mapboxMap!!.setStyle("mapbox://styles/mapbox/streets-v11")
                    val ivTraffic : ImageView = findViewById(R.id.trafficIv)
                    ivTraffic.setImageResource(R.drawable.ic_traffic)
                }
                isTrafficEnabled = !isTrafficEnabled
            }
            R.id.cvDownloadMap -> {
                downloadProcedure()
            }
            // Each opening asks OfflineManager for the regions again; the answer arrives in
            // onList, which fills the RecyclerView.
            R.id.cvBottomLayout -> {
               if (!isListRvVisible){
                   val cvDropDown: CardView = findViewById(R.id.cvDropDown)
                    cvDropDown.setVisibility(View.VISIBLE)
                    offlineManager.listOfflineRegions(this)
                    isListRvVisible = true
                }else {
                   val cvDropDown: CardView = findViewById(R.id.cvDropDown)
                    cvDropDown.setVisibility(View.GONE)
                    isListRvVisible = false
                }

            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        try {
            // Mapbox must be initialized before setContentView inflates the MapView.
            Mapbox.getInstance(this, AppConstants.mapBoxConstantKey)
        } catch (e: Exception) {}

        setContentView(R.layout.activity_offline_map)

        // Runs before the map is ready, so a fix can arrive while mapboxMap is still null; the
        // marker then fails silently but defaultLat/defaultLng are kept, and the current-location
        // button can show them later.
        initServiceAndReceiver()
        GpsUtils.checkGps(this)
        initMapBoxMap(savedInstanceState)
        initViews()
        initProgressDialogs()
        initBannerAds()

        // The first hint's type 1 starts the chain handled in showGuideForOffline.
        if (isFirst){
            showGuideForOffline(
                "Search Box",
                "Search your location using this search box.",
                R.id.cardView,
                1
            )
        }
    }

    override fun onDestroy() {
        // The map view is destroyed first; the service cleanup after it is wrapped in a try block,
        // so a failure there is swallowed and super.onDestroy still runs.
        mapView.onDestroy()
        try{
        // The flag is cleared once OfflineBroadcastReceiver has already unbound the service and
        // unregistered itself, so that work is not repeated here, since unregistering a receiver
        // twice throws.
        if (isLocationServiceConnected) {
            myService.stopLocationUpdates()
            myService.stopSelf()
            unbindService(this)

            Log.e("RUNNINGSERVICE OMA","unregisterReceiver onDestroy")
            unregisterReceiver(myReceiver)

        }
        // myServiceReceiver is only unregistered while the offline service is still bound; after
        // progress reaches 100 both have already been released.
        if (isOfflineServiceConnected){
            unbindService(offlineServiceConnection)

            unregisterReceiver(myServiceReceiver)
        }
        }catch (e:Exception){}

        super.onDestroy()
    }

    /**
     * Keyboard search or done hides the keyboard and geocodes the text; the method returns true
     * for every action, so the field never falls back to default editor handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (v?.id == R.id.destEditText) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(destTv?.windowToken, 0)
                getSearchedPlaceDetails()
            }
        }

        return true
    }

    /**
     * Builds a new adapter on each listing; the cast to ArrayList works because Kotlin's
     * toMutableList returns an ArrayList. An empty array shows tvEmpty instead.
     */
    override fun onList(mOfflineRegions: Array<out OfflineRegion>?) {
        val mList: MutableList<OfflineRegion> = mOfflineRegions!!.toMutableList()
        val tvEmpty: TextView = findViewById(R.id.tvEmpty)
        if (mList.size>0){tvEmpty.visibility = View.GONE}else {tvEmpty.visibility = View.VISIBLE}

        adapterList = RegionListAdapter(this, mList as ArrayList<OfflineRegion>)
        recyclerView.adapter = adapterList

    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        // Save the MapboxMap object
        this.mapboxMap = mapboxMap
        // Setup the MapboxMap
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") {}
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    /**
     * Binder for MyLocationService; myService is only usable after this sets the flag.
     */
    override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
        val mBinder = binder as MyLocationService.MyServiceBinder
        myService = mBinder.myService
        isLocationServiceConnected = true
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        myService.stopSelf()
        isLocationServiceConnected = false
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun saveNameAndDownloadRegion(regionName: String?) {
        myRegionName = regionName!!


        try {
            // The point is the southwest corner, not the centre: with currentLat 40.0 and
            // currentLng -3.0 the box spans (40.0, -3.0) to (40.1175, -2.8825).
            val bounds = LatLngBounds.Builder()
                .include(if (isCurrentLocVisible) LatLng(defaultLat, defaultLng) else LatLng(currentLat, currentLng)) // Southwest
                .include(if (isCurrentLocVisible) LatLng(defaultLat + 0.1175, defaultLng + 0.1175) else LatLng(currentLat + 0.1175, currentLng + 0.1175)) // Northeast
                .build()

            // The region uses the map's current style URL, zoom levels 10 to 20, and the screen
            // density as pixel ratio. It throws if the map or its style is not ready yet, which
            // clears definition, so no earlier region is downloaded under this name.
            definition = OfflineTilePyramidRegionDefinition(
                mapboxMap!!.style!!.url,
                bounds,
                10.0,
                20.0,
                this.resources.displayMetrics.density
            )
        } catch (e: Exception) {
            definition = null
        }

        try {
            // The JSON object holds just the region name.
            val json = JSONObject()
            json.put("JSON_FIELD_REGION_NAME", regionName)

            // Encoded as UTF-8, the charset AppUtils reads the region metadata with.
            metadata = json.toString().toByteArray(charset("UTF-8"))
        } catch (e: Exception) {
        }


        // If the definition or the metadata failed, nothing is started and the user gets a toast.
        if (definition!=null && metadata!=null){
            try {
                // The model travels to OfflineTaskService as an intent extra, then the service is
                // both bound, for moveToBackground, and started.
                val offlineDownloadModel = OfflineDownloadModel(definition!!, metadata!!)
                val filter = IntentFilter("OFFLINE_SERVICE_RECEIVER_ACTION")
                // Registered once per download, not exported (Android 13 on) as only
                // OfflineTaskService sends it. It is unregistered by OfflineServiceReceiver when
                // progress reaches exactly 100.0, or in onDestroy while the offline service is
                // connected.
                AppUtils.registerOwnReceiver(this, myServiceReceiver, filter)
                val serviceIntent = Intent(this, OfflineTaskService::class.java)
                serviceIntent.putExtra("OFFLINE_SERVICE_MODEL_KEY", offlineDownloadModel)
                bindService(serviceIntent, offlineServiceConnection, BIND_AUTO_CREATE)
                startService(serviceIntent)

                // A second download while the dialog is open reuses the dialog that is already
                // showing.
                if (!dialogDownload.isShowing) {
                    dialogDownload.show()
                }
            }catch (e:Exception){}
        }else {
            Toast.makeText(this,"Cannot download Region", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(error: String?) {
    }


    /**
     * Receives the device fix; the first non-zero fix is stored in both coordinate pairs and
     * shown. The location service is then stopped, unbound and this receiver unregistered, so only
     * one fix is ever used.
     */
    inner class OfflineBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent!!.action
            if (action == "OFFLINE_RECEIVER_ACTION") {
                try {
                    val data : CurrentLocation? = intent.getParcelableExtra("OFFLINE_DATA_KEY")

                    if (data!=null){
                        currentLat = data.myLatitude
                        currentLng = data.myLongitude
                        defaultLat = data.myLatitude
                        defaultLng = data.myLongitude

                        // A zero fix keeps the service and the receiver alive and shows a toast,
                        // so a later broadcast can still deliver a usable fix.
                        if (defaultLat != 0.0 && defaultLng != 0.0) {
                            addMarkerForCurrentLocation()
                            animateCameraTwoDForCurrentLocation(currentZoomValue)
                            myService.stopLocationUpdates()
                            myService.stopSelf()
                            unbindService(this@OfflineMapActivity)

                            Log.e("RUNNINGSERVICE OMA","unregisterReceiver lat = $currentLat")
                            unregisterReceiver(myReceiver)
                            // Cleared so onDestroy does not unbind or unregister again.
                            isLocationServiceConnected = false
                        }else {
                            Toast.makeText(this@OfflineMapActivity,"Cannot connect with GPS.",Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * Drives the download dialog; progress is truncated for display, so 99.7 shows as 99.
     */
    inner class OfflineServiceReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent!!.action
            if (action!=null){

                // Runs for any broadcast with an action, before the action is checked.
                dialogDownload.setName(myRegionName)
                if (action == "OFFLINE_SERVICE_RECEIVER_ACTION"){
                    try {
                        val progress = intent.getDoubleExtra("OFFLINE_SERVICE_PERCENTAGE_KEY",0.0)

                        dialogDownload.setProgressToViews(progress.toInt())
                        // Only a value of exactly 100.0 ends the download: the dialog closes, the
                        // service is stopped and unbound, and this receiver is unregistered until
                        // the next download registers it again.
                        if (progress==100.0){
                            dialogDownload.setProgressToViews(100)
                            dialogDownload.dismiss()


                            myOfflineService.stopSelf()
                            unbindService(offlineServiceConnection)
                            unregisterReceiver(myServiceReceiver);

                        }
                    }catch (e:Exception){}
                }
            }
        }
    }

}
