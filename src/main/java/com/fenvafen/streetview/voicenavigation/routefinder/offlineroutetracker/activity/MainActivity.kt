/*
 * Runs the home screen. On create it reads saved preferences, starts Firebase, AdMob and billing,
 * loads the ads, fills two two-column button grids and wires the drawer, premium, exit and upgrade
 * views to onClick. Permission checks gate two jobs. One is a one-shot location fix: a
 * GoogleApiClient connects and then requests fused updates, which stop after the first fix. The
 * other is an image download that runs in ImageSaveTask and reports progress into
 * DataFetchingDialog. Grid buttons pass their target intent to InterstitialAdHelper, and each
 * onResume shows a loading dialog while the offline interstitial loads, closed after at most 5500
 * ms.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ButtonItemAdapter
import app.adapter.ShapeButtonItemAdapter
import app.callback.ButtonItemClickListener
import app.callback.DialogDismissListener
import app.callback.ImageDownloadListener
import app.callback.SecondButtonItemClickListener
import app.colordialog.AdLoadingDialog
import app.colordialog.DataFetchingDialog
import app.model.ButtonItem
import app.model.PlaceInfo
import app.model.ShapeButtonItem
import app.nearby.ViewIds
import com.airbnb.lottie.LottieAnimationView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdExtendedListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.lijiankun24.shadowlayout.ShadowLayout
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.MapMakerLandingActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.OfflineProActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.StreetViewNewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.TripPlannerLandingActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.WeatherNewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.FontHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.ImageSaver
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.NativeAdLoader
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.PlaceCatalog
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import java.io.File

/**
 * The activity itself implements the adapter, dialog, billing, click, drawer-menu and location
 * callbacks, so each listener is registered by passing this.
 */
class MainActivity : AppCompatActivity(), ButtonItemClickListener,
        SecondButtonItemClickListener, DialogDismissListener,
        BillingProcessor.IBillingHandler,
    View.OnClickListener, NavigationView.OnNavigationItemSelectedListener,
    LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Created in initAppThings and used only by the remove-ads drawer item to start a purchase.
     */
    private lateinit var billingProcessor: BillingProcessor

    private lateinit var saveUtils: ImageSaver
    /**
     * Filled by initLists and read by ImageSaveTask, where these seven lists are saved with
     * indexes 0 to 6 in the order declared here.
     */
    private var listStreetViews: ArrayList<PlaceInfo> = ArrayList()
    private var listWorldWonders: ArrayList<PlaceInfo> = ArrayList()
    private var listFamousPlaces: ArrayList<PlaceInfo> = ArrayList()
    private var listRailways: ArrayList<PlaceInfo> = ArrayList()
    private var listPorts: ArrayList<PlaceInfo> = ArrayList()
    private var listParks: ArrayList<PlaceInfo> = ArrayList()
    private var listAirports: ArrayList<PlaceInfo> = ArrayList()


    /**
     * Set in getUserLocation before the client connects, then cast to non-null in onConnected, so
     * it must be assigned before connect is called.
     */
    private var locationRequest: LocationRequest? = null
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Cleared after the first location fix, so any further updates that arrive before removal
     * takes effect are ignored.
     */
    private var shouldGetAddress = true
    /**
     * Shows image-download progress; created in initViews, which runs before saveImages can show
     * it.
     */
    private lateinit var myDialog: DataFetchingDialog
    /**
     * Covers the screen while the offline interstitial loads in showAdLoadingDialog.
     */
    private lateinit var loaderDailog: AdLoadingDialog

    private lateinit var frameLayout: FrameLayout
    private lateinit var layoutAdmobNative: LinearLayout
    private lateinit var nativeAdContainer: LinearLayout


    private var isFirst = true
    private var premiumFreeCount = 0
    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var recyclerView1: RecyclerView
    private lateinit var recyclerView2: RecyclerView

    private lateinit var sheetLayout: ConstraintLayout
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>


    /**
     * The order of calls matters: initViews creates myDialog and initLists fills the place lists
     * before saveImages can show the dialog and start ImageSaveTask.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_new)
        // Permits every thread-policy operation, so disk or network work on the main thread is not
        // flagged.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        loaderDailog = AdLoadingDialog(this)
        // The same "Preference" file holds the first-run flag, the Mapbox key and the offline
        // purchase count.
        sharedPreferences = getSharedPreferences("Preference", Context.MODE_PRIVATE)
        // The defaults are true for the first-run flag, AdManager.mapbox_access_token when no key
        // is saved, and 0 for the purchase count.
        isFirst = sharedPreferences.getBoolean("MainFirst", true)
        AppConstants.mapBoxConstantKey =
                sharedPreferences.getString("mapbox_key_using_new", AdManager.mapbox_access_token)
        premiumFreeCount = sharedPreferences.getInt(AppState.OFFLINE_PURCHASE_PREFS, 0)
        Log.i("mapbox_key_using_new", " : " + AppConstants.mapBoxConstantKey)
        initAppThings()
        initExitNativeAd()
        initViews()
        initLists()
        // Below API 23 permissions are granted at install, so location and image saving start at
        // once; on newer versions checkForPermissions decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getUserLocation()
            saveImages()
        } else {
            checkForPermissions()
        }
        initBannerAds()
        initInAppReview()
        initNativeMain()
    }

    /**
     * Starts location and image saving only when all five permissions are granted; if any one is
     * missing, all five are requested with code 4, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private fun checkForPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            //gives user location
            getUserLocation()
            // saving images
            saveImages()


        } else {
            ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    ), 4
            )
        }
    }

    /**
     * Builds a high-accuracy request with a 500 ms interval and a 1000 ms fastest interval, then
     * connects; the request is registered only in onConnected, after the connection succeeds.
     */
    private fun getUserLocation() {

        this.locationRequest = LocationRequest()
        (this.locationRequest as LocationRequest).setInterval(500)
        (this.locationRequest as LocationRequest).setFastestInterval(1000)
        (this.locationRequest as LocationRequest).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        googleApiClient =
                GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build()
        // Connecting is asynchronous; the outcome comes back through onConnected or
        // onConnectionFailed.
        googleApiClient!!.connect()

    }

    /**
     * Initializes Firebase and the Mobile Ads SDK, creates the billing processor with this
     * activity as its handler, and subscribes to a messaging topic named after the package.
     */
    private fun initAppThings() {


        FirebaseApp.initializeApp(this)

        MobileAds.initialize(this, AdManager.appid_admob_inApp)
        //------------- BILLING SECTION --------------
        billingProcessor = BillingProcessor(this, getString(R.string.billing_key), this)
        //-------------- END BILLING SECTION -----------------------
        FirebaseMessaging.getInstance()
                .subscribeToTopic("com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker")


    }

    /**
     * Both banner views are built on every call, but they go to AdManager for loading only when
     * AdPurchaseChecker reports that ads were not bought.
     */
    private fun initBannerAds() {
        // BANNER

        val purchased = AdPurchaseChecker(this)

        val admobContainerView: LinearLayout = findViewById(R.id.adContainer)

        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AdManager.banner_admob_inApp

        val fbAdView = com.facebook.ads.AdView(
                this,
                getString(R.string.main_banner_id),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )



        if (purchased.isNotAdPurchased()) {

            AdManager.loadBannerForMainMediation(admobContainerView,adView,fbAdView)

        }

    }

    private fun initExitNativeAd() {

        nativeAdContainer =
                findViewById(R.id.native_ad_container)
        frameLayout =
                findViewById(R.id.fl_adplaceholder)
        layoutAdmobNative =
                findViewById(R.id.layoutAdmobNative)
        NativeAdLoader.loadFbNativeFixedSize(this, nativeAdContainer, frameLayout,layoutAdmobNative)
    }

    /**
     * ReviewCompleteListener is registered before the lambda that reads its reviewInfo; the review
     * flow is launched only when that value is non-null, that is, when the request succeeded.
     */
    private fun initInAppReview() {

        val reviewCompleteListener = ReviewCompleteListener()
        val manager: ReviewManager = ReviewManagerFactory.create(this)
        val reviewFlow = manager.requestReviewFlow()
        reviewFlow.addOnCompleteListener(reviewCompleteListener)

        reviewFlow.addOnCompleteListener {
            val reviewInfo = reviewCompleteListener.reviewInfo
            if (reviewInfo != null) {
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener(RatingDoneListener)
            }
        }
    }

    private fun initLists() {
        // loading offline images / places url in the array lists
        listStreetViews = PlaceCatalog.addRandomPlacesToList()
        listWorldWonders = PlaceCatalog.addWorldWondersToList()
        listFamousPlaces = PlaceCatalog.addFamousPlacesToList()
        listRailways = PlaceCatalog.addRailwayStationToList()
        listPorts = PlaceCatalog.addPortsToList()
        listParks = PlaceCatalog.addParksToList()
        listAirports = PlaceCatalog.addAirportsToList()
    }

    private fun initNativeMain() {
        val adContainer: LinearLayout = findViewById(ViewIds.nativeLower)
        NativeAdLoader.loadRvFbMediumNativeAd(this, adContainer)
    }

    /**
     * Sets up the exit bottom sheet, sends clicks from the drawer icon, exit card, shadow layout
     * and premium card to onClick, and creates the download dialog. It also fills both grids,
     * whose adapters receive this activity, which implements both item-click listener interfaces.
     */
    private fun initViews() {
        // exit bottom sheet
        sheetLayout = findViewById(R.id.exitSheetLayout)

        bottomSheetBehavior = BottomSheetBehavior.from(sheetLayout)
        saveUtils = ImageSaver(this)

        findViewById<ImageView>(ViewIds.drawerIv).setOnClickListener(this)
        findViewById<CardView>(ViewIds.cvExit).setOnClickListener(this)
        findViewById<ShadowLayout>(ViewIds.shadowLayout2).setOnClickListener(this)
        findViewById<CardView>(ViewIds.cvPremium).setOnClickListener(this)


        findViewById<NavigationView>(ViewIds.navView).setNavigationItemSelectedListener(this)


        myDialog = DataFetchingDialog(this)
        // Not cancelable, so the user cannot dismiss the progress dialog while images download.
        myDialog.setCancelable(false)

        // fill the recyclers
        val recyclerOneList: ArrayList<ButtonItem> = FontHelper.fillRecyclerOneList()
        val recyclerThreeList: ArrayList<ShapeButtonItem> = FontHelper.fillRecyclerThreeList()

        val buttonAdapter = ButtonItemAdapter(recyclerOneList, this, this)
        val shapeButtonAdapter = ShapeButtonItemAdapter(recyclerThreeList, this, this)

        recyclerView1 = findViewById(R.id.recyclerViewNavigation)
        recyclerView1.layoutManager = GridLayoutManager(this, 2)
        recyclerView1.setNestedScrollingEnabled(false)
        recyclerView1.adapter = buttonAdapter

        recyclerView2 = findViewById(R.id.recyclerViewAdvance)
        recyclerView2.layoutManager = GridLayoutManager(this, 2)
        recyclerView2.setNestedScrollingEnabled(false)
        recyclerView2.adapter = shapeButtonAdapter


        // animation set it
        val navigationLayout = findViewById<NavigationView>(ViewIds.navView).getHeaderView(0)
        val animationView: LottieAnimationView =
                navigationLayout.findViewById(R.id.drawerAnim)
        animationView.loop(true)


    }

    /**
     * Runs the download only when the '.New Offline Maps' folder is missing from external storage
     * and read permission is granted. With a connection it shows the progress dialog and starts
     * ImageSaveTask; without one it shows an alert asking the user to connect and restart.
     */
    private fun saveImages() {
        val dir = Environment.getExternalStorageDirectory().toString() +
                File.separator + ".New Offline Maps"
        val dirFile = File(dir)
        if (!dirFile.exists()
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            //maps folder is not there
            //so save least resoluted images
            val available =
                AppUtils.isConnectivityAvailable(this)
            if (available) {

                //if folder not there
                //then saving low Bitmap Images
                try {
                    // The exception is caught so that a failure to show the dialog does not stop
                    // the download from starting.
                    myDialog.show()
                } catch (e: Exception) {
                }
                ImageSaveTask(this).execute()
            } else {

                AppUtils.showAlertDialog(
                    this,
                    "Network Connection Required",
                    "This application needs an active internet connection for fetching data after installation.\n Please Turn on your network connection and restart this application."
                )
            }
        }
    }

    /**
     * Saves the seven place lists in the background; the task passes itself as the listener along
     * with each list's index. publishProgress carries the running total to onProgressUpdate on the
     * main thread, which updates the dialog.
     */
    inner class ImageSaveTask(private val mContext: Context) :
        AsyncTask<Void?, Int, Void?>(), ImageDownloadListener {
        var context : Context
        private var currentProgress = 0
        /**
         * Divisor for the per-image step: 1 / 89 * 100 is about 1.12, and toInt truncates that to
         * 1 per image.
         */
        private var imagesSize = 89

        init {

            context = mContext
        }

        /**
         * Runs the seven saves one after another on the worker thread, each tagged with an index
         * from 0 to 6 and a name string, and returns null because the task has no result.
         */
        override fun doInBackground(vararg params: Void?): Void? {

            // saving all the images specific to particular array lists
            ImageSaver.saveArrayListsNew(this, 0, listStreetViews, context, "Random StreetView Images")
            ImageSaver.saveArrayListsNew(this, 1, listWorldWonders, context, "World Wonders Images")
            ImageSaver.saveArrayListsNew(this, 2, listFamousPlaces, context, "Famous Places Images")
            ImageSaver.saveArrayListsNew(this, 3, listRailways, context, "Railways Images")
            ImageSaver.saveArrayListsNew(this, 4, listPorts, context, "Ports Images")
            ImageSaver.saveArrayListsNew(this, 5, listParks, context, "Parks Images")
            ImageSaver.saveArrayListsNew(this, 6, listAirports, context, "Airport Images")

            // returning at last
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            try {
                // values[0] is the running total from publishProgress; any exception from the
                // dialog is swallowed so progress updates cannot crash.
                myDialog.updateProgress(values[0]!!)
            } catch (e: Exception) {
            }
        }

        /**
         * Indexes 0 to 5 each add the truncated step of 1, and index 6 adds 2. For example, 10
         * images from list 0 and 3 from list 6 give 10 + 3 × 2 = 16. Any other index changes
         * nothing.
         */
        override fun onImageDownloaded(listIndex: Int) {
            when (listIndex) {
                0 -> {
                    // this block increase step one
                    val step =
                        1.0f / imagesSize * 100.0f
                    currentProgress += step.toInt()
                    publishProgress(currentProgress)
                }
                1 -> {
                    val step =
                        1.0f / imagesSize * 100.0f
                    currentProgress += step.toInt()
                    publishProgress(currentProgress)
                }
                2 -> {
                    val step =
                        1.0f / imagesSize * 100.0f
                    currentProgress += step.toInt()
                    publishProgress(currentProgress)
                }
                3 -> {
                    val step =
                        1.0f / imagesSize * 100.0f
                    currentProgress += step.toInt()
                    publishProgress(currentProgress)
                }
                4 -> {
                    val step =
                        1.0f / imagesSize * 100.0f
                    currentProgress += step.toInt()
                    publishProgress(currentProgress)
                }
                5 -> {
                    val step =
                        1.0f / imagesSize * 100.0f
                    currentProgress += step.toInt()
                    publishProgress(currentProgress)
                }
                6 -> {
                    val step =
                        1.0f / imagesSize * 100.0f
                    // The extra 1 makes each index-6 image add 2 instead of 1.
                    currentProgress += step.toInt() + 1
                    publishProgress(currentProgress)
                }

            }

        }


    }

    /**
     * DialogDismissListener callback; it closes the download dialog and ignores any exception.
     */
    override fun dismissDialog() {
        try {
            myDialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every return to this screen, so the interstitial load is retried each time it is not
     * yet loaded.
     */
    override fun onResume() {
        super.onResume()

        showAdLoadingDialog()
    }

    /**
     * Acts only while the offline interstitial is not loaded. It shows the loading dialog, starts
     * a load whose success or error closes the dialog, and posts a 5500 ms fallback that closes it
     * in any case.
     */
    private fun showAdLoadingDialog() {


        if(!AdManager.fbInterstitialAdOffline.isAdLoaded){
            Log.d("DailogLogger:","Showing Dialog")
            try {
                loaderDailog.show()
            }catch (e: Exception){
            }
            AdManager.fbInterstitialAdOffline.loadAd(
                AdManager.fbInterstitialAdOffline.buildLoadAdConfig()
                    .withAdListener(object : InterstitialAdExtendedListener {
                        override fun onInterstitialDisplayed(ad: Ad?) {

                        }

                        override fun onInterstitialDismissed(ad: Ad?) {

                        }

                        override fun onError(ad: Ad?, error: AdError?) {
                            Log.d("DailogLogger:","Ad Failed with :"+error!!.errorMessage)
                            if(loaderDailog.isShowing){
                                loaderDailog.dismissIt()
                            }
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            Log.d("DailogLogger:","Ad Loaded ")
                            if(loaderDailog.isShowing){
                                loaderDailog.dismissIt()
                            }
                        }

                        override fun onAdClicked(ad: Ad?) {

                        }

                        override fun onLoggingImpression(ad: Ad?) {

                        }

                        override fun onInterstitialActivityDestroyed() {

                        }

                        override fun onRewardedAdServerSucceeded() {

                        }

                        override fun onRewardedAdServerFailed() {

                        }

                        override fun onRewardedAdCompleted() {

                        }
                    }).build()
            )

            // The no-argument Handler binds to the current thread's looper, here the main thread,
            // so the fallback runs on the UI thread.
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {

                    // The log line fires only when neither ad callback has closed the dialog by
                    // then.
                    if(loaderDailog.isShowing){
                        Log.d("DailogLogger:","Dismissing dialog and no ad results ")
                    }
                    loaderDailog.dismissIt()
                }
            }, 5500)
        }

    }



    /**
     * Removes updates and disconnects only when a client exists and is connected. It is called
     * after the first fix and again from onDestroy; a second call finds the client disconnected
     * and does nothing.
     */
    private fun stopLocationUpdates() {
        try {
            if (googleApiClient == null) return
            if (googleApiClient!!.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient!!, this)
                googleApiClient!!.disconnect()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Back never closes the activity directly: it expands the exit sheet when collapsed and
     * collapses it from any other state, so the user leaves through the exit card.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.getState()
            == BottomSheetBehavior.STATE_COLLAPSED
        ) {

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else {

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)


        }
    }

    /**
     * Maps grid positions 0 to 3 to the offline map, nearby, route finder and voice navigation
     * screens, passing each intent to InterstitialAdHelper instead of calling startActivity; other
     * positions do nothing.
     */
    override fun onItemClicked( buttonItem: ButtonItem, position: Int) {
        when (position) {
            0 -> {
                // offline map activity
                val intent = Intent(this, OfflineMapActivity::class.java)
                InterstitialAdHelper.mediationBeforeClickWithSwipeWithoutTimer(
                    this,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent,
                    "MAIN_ACTIVITY_BUTTON_CLICKED"
                )
            }
            1 -> {

                val intent = Intent(this, NearbyNewActivity::class.java)
                InterstitialAdHelper.mediationBeforeClickWithSwipeWithoutTimer(
                    this,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent,
                    "MAIN_ACTIVITY_BUTTON_CLICKED"
                )
            }
            2 -> {

                val intent = Intent(this, RouteFinderActivity::class.java)
                InterstitialAdHelper.mediationBeforeClickWithSwipeWithoutTimer(
                    this,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent,
                    "MAIN_ACTIVITY_BUTTON_CLICKED"
                )
            }
            3 -> {

                val intent = Intent(this, VoiceNavigationActivity::class.java)
                InterstitialAdHelper.mediationBeforeClickWithSwipeWithoutTimer(
                    this,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent,
                    "MAIN_ACTIVITY_BUTTON_CLICKED"
                )
            }
        }
    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {

    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
    }

    override fun onBillingInitialized() {
    }

    /**
     * When the premium module is bought, the premium card sends the AR speedometer intent through
     * the interstitial helper; otherwise it shows a toast and opens the upgrade screen directly.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.drawerIv -> {
                val drawer: DrawerLayout = findViewById(ViewIds.drawerLayout)
                drawer.openDrawer(findViewById<NavigationView>(ViewIds.navView))
            }
            R.id.cvPremium -> {

                val purchased = AdPurchaseChecker(this)
                if (purchased.isPremiumModulePurchased()) {
                    val intent = Intent(this, ARSpeedometerActivity::class.java)
                    InterstitialAdHelper.mediationBeforeClickWithSwipeWithoutTimer(
                        this,
                        AdManager.admobInterstitialAdOffline,
                        AdManager.fbInterstitialAdOffline,
                        intent,
                        "MAIN_ACTIVITY_BUTTON_CLICKED")
                } else {
                    Toast.makeText(
                        this,
                        "Purchase Premium version for using AR Speedometer Feature.",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    val intent = Intent(this, OfflineProActivity::class.java)

                    startActivity(intent)
                }
            }

            R.id.cvExit -> {
                // finishAffinity also finishes the activities below this one in the same task.
                finish()
                finishAffinity()

            }
            R.id.shadowLayout2 -> {
                val intent = Intent(this, OfflineProActivity::class.java)
                startActivity(intent)

            }
        }
    }

    /**
     * Returns true for every item, including ids not listed here, so the selection always counts
     * as handled; remove-ads starts a purchase of the product id remove_ads.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.rateMenu -> {
                AppUtils.moveToStore(this)
            }
            R.id.removeAdsMenu -> {
                billingProcessor.purchase(this, "remove_ads")
            }
            R.id.shareMenu -> {
                AppUtils.shareApp(this)
            }
            R.id.moreMenu -> {
                AppUtils.moreApps(this)
            }
            R.id.privacyMenu -> {
                AppUtils.privacyPolicy(this)
            }

        }
        return true
    }

    /**
     * Only the first fix is used: it stores the coordinates and a looked-up address in
     * AppConstants, clears the flag, then stops updates.
     */
    override fun onLocationChanged(location: Location) {
         Log.d(
                "MAIN-SERVICE",
                ": " + location.latitude
            )
        if (shouldGetAddress) {
            val lati = location.latitude
            val longi = location.longitude
            AppConstants.userLat = lati
            AppConstants.userLng = longi
            AppConstants.userAddress = LocationHelper.getAddressFromLocation(this, lati, longi)
            shouldGetAddress = false
            stopLocationUpdates()
        }
    }

    /**
     * Matches request code 4 from checkForPermissions and checks only grantResults[0], the
     * fine-location result because it is first in the requested array; saveImages still checks
     * read permission itself.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 4 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permissions are granted!", Toast.LENGTH_SHORT).show()
            getUserLocation()
            saveImages()
        }
    }

    /**
     * Registers for updates when either fine or coarse location is granted; the casts rely on
     * getUserLocation having set both fields before connecting.
     */
    override fun onConnected(bundle: Bundle?) {
        if ((ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    )
        ) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                googleApiClient as GoogleApiClient,
                locationRequest as LocationRequest,
                this
            )
        }
    }

    override fun onConnectionSuspended(cause: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    /**
     * Stops updates in case no fix arrived while the activity was alive.
     */
    override fun onDestroy() {
        stopLocationUpdates()
        super.onDestroy()
    }

    /**
     * Second grid: positions 0 to 3 open the street view, trip planner, map maker and weather
     * screens through the same interstitial helper; other positions do nothing.
     */
    override fun onItemClicked(shapeButtonItem: ShapeButtonItem, position: Int) {
        when(position){
            0->{
                val intent = Intent(this,StreetViewNewActivity::class.java)
                InterstitialAdHelper.mediationBeforeClickWithSwipeWithoutTimer(
                    this,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent,
                    "MAIN_ACTIVITY_BUTTON_CLICKED"
                )
            }
            1->{
                val intent = Intent(this,TripPlannerLandingActivity::class.java)
                InterstitialAdHelper.mediationBeforeClickWithSwipeWithoutTimer(
                    this,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent,
                    "MAIN_ACTIVITY_BUTTON_CLICKED"
                )
            }
            2->{
                val intent = Intent(this, MapMakerLandingActivity::class.java)
                InterstitialAdHelper.mediationBeforeClickWithSwipeWithoutTimer(
                    this,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent,
                    "MAIN_ACTIVITY_BUTTON_CLICKED"
                )
            }
            3->{
                val intent = Intent(this,WeatherNewActivity::class.java)
                InterstitialAdHelper.mediationBeforeClickWithSwipeWithoutTimer(
                    this,
                    AdManager.admobInterstitialAdOffline,
                    AdManager.fbInterstitialAdOffline,
                    intent,
                    "MAIN_ACTIVITY_BUTTON_CLICKED"
                )
            }
        }
    }


}
