/*
 * Lets the user pick a destination by typing or by speech and then opens OfflineNavigationActivity
 * with a route from the current location to that place. The origin is never typed:
 * MyLocationService, started and bound in onCreate, broadcasts positions that
 * VoiceBroadcastReceiver copies into originLat and originLng. A destination is geocoded through
 * LocationHelper into destLat and destLng, and findDirectionsForThesePlaces reads all four fields
 * to build a RouteCoordinates. A coordinate value of 0.0 stands for "not set", so clearing a field
 * or failing a lookup resets it to 0.0. In onCreate the views are set up first, then the ads, then
 * the receiver and service.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.CurrentLocation
import app.model.RouteCoordinates
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service.MyLocationService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.GpsUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.NativeAdLoader
import java.util.Locale

class VoiceNavigationActivity : AppCompatActivity(), View.OnClickListener,
    TextView.OnEditorActionListener, ServiceConnection {
    private var originTv: EditText? = null
    private var destTv: EditText? = null
    private lateinit var resultsRecyclerView: RecyclerView
    private lateinit var myReceiver: VoiceBroadcastReceiver
    /**
     * The four coordinate fields start at 0.0, which every check below reads as "no location yet".
     */
    private var originLat = 0.0
    private var originLng = 0.0
    private var destLat = 0.0
    private var destLng = 0.0
    private var shouldGoWithVoice = false
    /**
     * Set only after a successful geocode. Once true, the search card goes straight to directions
     * without looking the text up again; any change of the destination text clears it.
     */
    private var isDestinationExecuted = false
    private lateinit var myService: MyLocationService
    private lateinit var nativeAdContainer: LinearLayout
    private lateinit var layoutAdmobNative: LinearLayout
    private lateinit var frameLayout: FrameLayout
    private lateinit var adsLayout1: View
    private lateinit var adsLayout2: View
    /**
     * Uses request code 1, which onActivityResult matches to read the spoken text.
     */
    private fun executeSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Tell your destination")
        try {
            startActivityForResult(intent, 1)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Speech not recognized", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Checks connectivity, then the origin, then the destination, and stops at the first failure
     * with a toast. Both latitude and longitude must be non-zero for each point.
     */
    private fun findDirectionsForThesePlaces() {
        if (AppUtils.isConnectivityAvailable(this)) {
            if (originLat != 0.0 && originLng != 0.0) {
                if (destLat != 0.0 && destLng != 0.0) {
                    val routeCoordinates = RouteCoordinates(originLat, originLng, destLat, destLng)
                    val intent = Intent(this, OfflineNavigationActivity::class.java)
                    // OfflineNavigationActivity reads the route under the key "NAVIGATION-APP".
                    intent.putExtra("NAVIGATION-APP", routeCoordinates)
                    // The intent is handed to InterstitialAdHelper together with the offline
                    // interstitial units, not started directly here.
                    InterstitialAdHelper.mediationForSimpleClickWithoutTimer(this,AdManager.admobInterstitialAdOffline,AdManager.fbInterstitialAdOffline,intent);
                } else {
                    Toast.makeText(this, "Location is missing!", Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(this, "Location is missing!", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this, "You need an active internet connection for navigation!", Toast.LENGTH_LONG)
                .show()
        }
    }


    /**
     * Geocodes the current destination text on the calling thread and leaves the result in destLat
     * and destLng. Any exception from the lookup is printed and then handled like a place that was
     * not found.
     */
    private fun getDestinationDetails() {
        var latLng: LatLng? = null
        try {
            latLng = LocationHelper.getLocationFromAddress(this,destTv?.text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (latLng != null) {
            destLat = latLng.latitude
            destLng = latLng.longitude
            // Setting the text fires the TextWatcher, which clears isDestinationExecuted. The flag
            // is set on the next line, after this call, so it stays true.
            destTv?.setText(destTv?.text.toString())
            isDestinationExecuted = true
        } else {
            // The text names no known place, so the coordinates of an earlier one are dropped.
            destLat = 0.0
            destLng = 0.0
            Toast.makeText(this, "Cannot find place!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initBannerAds1() {
        adsLayout1 = findViewById(R.id.adsLayout1)
        nativeAdContainer = adsLayout1.findViewById(R.id.native_ad_container);
        frameLayout = adsLayout1.findViewById(R.id.fl_adplaceholder);
        layoutAdmobNative = adsLayout1.findViewById(R.id.layoutAdmobNative);

        // The three views are looked up inside adsLayout1 and given to NativeAdLoader, which fills
        // them.
        NativeAdLoader.loadFbNativeLargeAd(this, nativeAdContainer, frameLayout, layoutAdmobNative)
    }


    private fun initBannerAds2() {
        adsLayout2 = findViewById(R.id.adsLayout2)
        val purchaseChecker = AdPurchaseChecker(this)
        val adContainer = adsLayout2.findViewById<LinearLayout>(R.id.adContainer)
        // Both banner views are built on every call, but they are passed to the loader only while
        // no ad-removal purchase is recorded.
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AdManager.banner_admob_inApp

        val fbAdView = com.facebook.ads.AdView(this, getString(R.string.voiceNavigation_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50)

        if (purchaseChecker.isNotAdPurchased) {
            AdManager.loadBannerForMainMediation(adContainer, adView, fbAdView)
        }
    }



    private fun initServiceAndReceiver() {
        myReceiver = VoiceBroadcastReceiver()
        //Register BroadcastReceiver to receive event from our service
        val intentFilter = IntentFilter("VOICE_RECEIVER_ACTION")
        // Registered before the service is started, so location broadcasts sent right after
        // startup can be received. Only this app's service sends it, so it is not exported where
        // the system supports that (Android 13 on).
        AppUtils.registerOwnReceiver(this, myReceiver, intentFilter)
        val intentService = Intent(this, MyLocationService::class.java)
        intentService.action = "VOICE_TO_SERVICE"
        // Started and then bound: myService is set only later, in onServiceConnected.
        startService(intentService)
        bindService(intentService, this, BIND_AUTO_CREATE)
    }

    private fun initViews() {
        originTv = findViewById(R.id.originEditText)
        // The origin field is read-only because its value comes from the service broadcasts.
        originTv!!.isEnabled = false
        destTv = findViewById(R.id.destEditText)
        destTv?.setOnEditorActionListener(this)
        destTv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any edit, including setText calls made in this class, marks the destination as
            // needing a new geocode.
            override fun afterTextChanged(s: Editable?) { isDestinationExecuted = false }
        })
        resultsRecyclerView = findViewById(R.id.resultsRecyclerView)
        resultsRecyclerView.layoutManager = LinearLayoutManager(this)
        resultsRecyclerView.itemAnimator = DefaultItemAnimator()

        val cardSearch = findViewById<CardView>(R.id.cardSearch)
        val mikeBtn = findViewById<CardView>(R.id.mikeBtn)
        val clearBtn = findViewById<ImageView>(R.id.clearBtn)
        cardSearch.setOnClickListener(this)
        mikeBtn.setOnClickListener(this)
        clearBtn.setOnClickListener(this)
    }

    /**
     * Called with the spoken text from onActivityResult. A null destPlace fails at the !! and
     * shows the same "Cannot find place!" toast.
     */
    fun goToNavigation(destPlace: String?) {
        try {
            // A null result becomes an exception. The catch below then shows the same toast as a
            // typed place that is not found.
            val latLng = LocationHelper.getLocationFromAddress(this, destPlace!!) ?: throw NullPointerException()
            destLat = latLng.latitude
            destLng = latLng.longitude
            // This setText clears isDestinationExecuted through the TextWatcher, and nothing here
            // sets it again.
            destTv?.setText(destPlace)
            val runnable = Runnable {
                findDirectionsForThesePlaces()
            }
            // findDirectionsForThesePlaces runs 500 ms later and reads the coordinate fields as
            // they are at that moment.
            Handler().postDelayed(runnable, 500)
        } catch (e: Exception) {
            Toast.makeText(this, "Cannot find place!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the speech recognizer started in executeSpeechInput
        if (requestCode == 1 && resultCode == RESULT_OK) {
            shouldGoWithVoice = true
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first recognizer result is used.
            if (results!!.size > 0) {
                findViewById<EditText>(R.id.destEditText).setText(results[0])
                goToNavigation(results[0])
            } else {
                Toast.makeText(this, "No Results!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java);
        // super.onBackPressed is not called. Leaving the screen goes through the interstitial
        // helper with an intent for MainActivity.
        InterstitialAdHelper.mediationOnBackPressedWithSwipe(this,AdManager.admobInterstitialAdOffline,AdManager.fbInterstitialAdOffline,intent);
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cardSearch -> {
                val dest = findViewById<EditText>(R.id.destEditText)
                if (dest.text.length > 0) {
                    // Once the text has been geocoded, the stored coordinates are used without a
                    // new lookup.
                    if (isDestinationExecuted) {
                        findDirectionsForThesePlaces()
                    } else if (!isDestinationExecuted) {
                        // Example: for text that names no place, this shows "Cannot find place!"
                        // and resets the destination to 0.0. About 500 ms later the check shows
                        // "Location is missing!", or the connectivity toast if the device is
                        // offline.
                        getDestinationDetails()
                        val runnable = Runnable {
                            findDirectionsForThesePlaces()
                        }
                        Handler().postDelayed(runnable, 500)
                    }
                } else {
                    Toast.makeText(this, "Please Enter Destination Location", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            R.id.mikeBtn -> {
                executeSpeechInput()
            }
            R.id.clearBtn -> {
                // Clearing the text also clears isDestinationExecuted through the TextWatcher.
                // Zeroing the coordinates means directions fail until a new place is geocoded.
                destTv?.setText("")
                destLat = 0.0
                destLng = 0.0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_navigation_new)
        GpsUtils.checkGps(this)
        initViews()
        initBannerAds1()
        initBannerAds2()
        initServiceAndReceiver()
    }

    override fun onDestroy() {
        // myService is lateinit and set only once onServiceConnected has run.
        if (::myService.isInitialized) {
            myService.stopLocationUpdates()
            myService.stopSelf()
        }
        unregisterReceiver(myReceiver)
        unbindService(this)
        super.onDestroy()
    }

    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (textView != null) {
            if (textView.id == R.id.destEditText) {
                shouldGoWithVoice = false
                // Only the search and done keyboard actions are handled. Other actions still
                // return true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(destTv?.windowToken, 0)
                    // Here the origin is rejected only when both values are 0.0.
                    // findDirectionsForThesePlaces rejects it when either one is.
                    if (originLat == 0.0 && originLng == 0.0) {
                        Toast.makeText(this, "Please enter origin location!", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // The keyboard action only geocodes the text. It does not start
                        // navigation; the user still taps the search card for that.
                        getDestinationDetails()
                        // EmptyRunnable does nothing, so this post has no effect on state.
                        Handler().postDelayed(EmptyRunnable, 250)
                    }
                }
            }
            // Returning true consumes the editor action for every view.
            return true
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen clears the typed text, and through the TextWatcher the
        // geocoded flag too. destLat and destLng keep their old values.
        destTv?.setText("")
    }

    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        /*Called when the connection with the service is established*/
        val binder = service as MyLocationService.MyServiceBinder
        // onDestroy uses this reference to stop location updates and the service.
        myService = binder.getMyService()
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        /*Called when the connection with the service disconnect unexpectedly*/
        myService.stopSelf()
    }

    inner class VoiceBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent!!.action != null) {
                // Each matching broadcast overwrites the origin, so it always holds the most
                // recent position received. A broadcast without "VOICE_DATA_KEY" throws.
                if (intent.action == "VOICE_RECEIVER_ACTION") {
                    val currentLocation = intent.getParcelableExtra<CurrentLocation>("VOICE_DATA_KEY") ?: throw NullPointerException()
                    originLat = currentLocation.myLatitude
                    originLng = currentLocation.myLongitude
                }
            }
        }
    }
}
