/*
 * Lets the user enter an origin and a destination, turns each field's text into coordinates
 * through LocationHelper, and opens OfflineDirectionsActivity with both points in a
 * RouteCoordinates extra. Each side keeps its coordinates and a resolved flag. A lookup sets both,
 * the text watchers clear the flag on any edit, and the swap icon exchanges them as a set. Lookups
 * run from the keyboard's search or done action or from the search card, and the route is only
 * sent once both flags are true. Two ad slots are filled after the layout is set, and back
 * navigation goes through the interstitial helper toward MainActivity.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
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

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.NativeAdLoader
import app.model.RouteCoordinates

/**
 * Acts as its own click listener for the search card and swap icon, and as its own editor-action
 * listener for both text fields.
 */
class RouteFinderActivity : AppCompatActivity(), View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Set true only after a successful lookup; the search card uses these flags to skip lookups
     * already done. Any change of a field's text clears its flag.
     */
    private var isOriginExecuted = false
    private var isDestinationExecuted = false
    /**
     * Nullable only until initViews assigns them; onClick uses !! on both, so clicks are expected
     * only after initViews has run.
     */
    private var originTv: EditText? = null
    private var destTv: EditText? = null
    /**
     * Stay 0.0 until a lookup, the current-location icon or a swap assigns them;
     * findRouteForThesePlaces sends them only while both sides are resolved.
     */
    private var originLat: Double = 0.0
    private var originLng: Double = 0.0
    private var destLat: Double = 0.0
    private var destLng: Double = 0.0
    /**
     * Bound to R.id.newBtn in initViews, so its clicks reach the newBtn branch of onClick.
     */
    private var swapBtn: ImageView? = null


    /**
     * Assigned by initBannerAds1 and initBannerAds2; reading one before its call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adsLayout1:View
    private lateinit var nativeAdContainer:LinearLayout
    private lateinit var frameLayout: FrameLayout
    private lateinit var layoutAdmobNative:LinearLayout
    private lateinit var adsLayout2:View

    /**
     * Looks up the native-ad container, placeholder and AdMob layout inside the first ad include
     * and hands all three to NativeAdLoader; it needs setContentView to have run.
     */
    private fun initBannerAds1() {

        adsLayout1 = findViewById(R.id.adsLayout1)
        nativeAdContainer = adsLayout1.findViewById(R.id.native_ad_container)
        frameLayout = adsLayout1.findViewById(R.id.fl_adplaceholder)
        layoutAdmobNative = adsLayout1.findViewById(R.id.layoutAdmobNative)


        NativeAdLoader.loadFbNativeLargeAd(
            this,
            nativeAdContainer,
            frameLayout,
            layoutAdmobNative)

    }

    /**
     * Builds an AdMob banner with the in-app unit id and a Facebook banner with this screen's id,
     * and passes both to the mediation loader only when AdPurchaseChecker reports that ads are not
     * purchased.
     */
    private fun initBannerAds2() {

        adsLayout2 = findViewById(R.id.adsLayout2)

        val checker =  AdPurchaseChecker(this)
        val bannerAdContainer = adsLayout2.findViewById<LinearLayout>(R.id.adContainer)
        val bannerAdViewAdmob = AdView(this)
        bannerAdViewAdmob.setAdSize(AdSize.BANNER)
        bannerAdViewAdmob.adUnitId = AdManager.banner_admob_inApp
        val fbBannerId = getString(R.string.routeFinder_banner_id)
        val fbBannerAd = com.facebook.ads.AdView(this, fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50)

        if (checker.isNotAdPurchased()){

            AdManager.loadBannerForMainMediation(
                bannerAdContainer, bannerAdViewAdmob,
                fbBannerAd
            )
        }

    }

    private fun initViews() {
        originTv = findViewById(R.id.originEditText)
        destTv = findViewById(R.id.destEditText)
        originTv?.setOnEditorActionListener(this)
        destTv?.setOnEditorActionListener(this)
        // Every edit, including setText from code, clears that side's flag, so code that calls
        // setText has to set the flag again afterwards.
        originTv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { isOriginExecuted = false }
        })
        destTv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { isDestinationExecuted = false }
        })
        swapBtn = findViewById(R.id.newBtn)
        swapBtn?.setOnClickListener(this)
        findViewById<CardView>(R.id.cardSearch).setOnClickListener(this)

        findViewById<ImageView>(R.id.ivOrigin)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Fills the origin from the user position and address held in AppConstants
                        // instead of geocoding the field's text, and marks it resolved.
                        originLat = AppConstants.userLat
                        originLng = AppConstants.userLng
                        val originTv = findViewById<EditText>(R.id.originEditText)
                        originTv.setText(AppConstants.userAddress)
                        // Set after setText, because setText triggers the watcher that clears this
                        // flag.
                        isOriginExecuted = true
                    }
                })

    }

    /**
     * Does not call super; it hands an intent for MainActivity to the interstitial helper together
     * with the offline AdMob and Facebook interstitials.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        InterstitialAdHelper.mediationOnBackPressedWithSwipe(
            this,
            AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline, intent
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cardSearch -> {
                // Both fields need text. Each side not yet resolved is looked up first, and the
                // route opens, if the lookups succeeded, after a delay: 500 ms after one lookup,
                // 1000 ms after two.
                if (originTv!!.text.length > 0 && destTv!!.text.length > 0) {
                    if (isOriginExecuted && isDestinationExecuted) {
                        findRouteForThesePlaces()
                    } else if (isOriginExecuted && !isDestinationExecuted) {
                        getDestinationDetails()
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                findRouteForThesePlaces()
                            }
                        }, 500)
                    } else if (!isOriginExecuted && isDestinationExecuted) {
                        getOriginDetails()
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                findRouteForThesePlaces()
                            }
                        }, 500)
                    } else if (!isOriginExecuted && !isDestinationExecuted) {
                        getOriginDetails()
                        getDestinationDetails()
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                findRouteForThesePlaces()
                            }
                        }, 1000)
                    }
                } else
                    Toast.makeText(this, "Please Fill all the fields.", Toast.LENGTH_SHORT).show()
            }
            // Clears both texts, and through the watchers both flags as well.
            R.id.swapBtn -> {
                destTv!!.setText("")
                originTv!!.setText("")
            }
            // Coordinates, texts and resolved flags are swapped together so each field keeps
            // matching its stored position.
            R.id.newBtn -> {
                // Example: origin "A" resolved at (1.0, 2.0) and destination "B" unresolved become
                // origin "B" unresolved and destination "A" resolved at (1.0, 2.0).
                val nLat = destLat
                val nLng = destLng
                // Both flags are saved before the setText calls below, since each setText triggers
                // a watcher that clears a flag.
                val nExecuted = isDestinationExecuted
                val oExecuted = isOriginExecuted
                destLat = originLat
                destLng = originLng
                originLat = nLat
                originLng = nLng

                val tempStr = destTv?.getText().toString()
                destTv?.setText(originTv?.getText().toString())
                originTv?.setText(tempStr)
                // Restored last, so the flag resets caused by the two setText calls do not remain.
                isDestinationExecuted = oExecuted
                isOriginExecuted = nExecuted
            }
        }
    }

    /**
     * setContentView has to come first, since initViews and both ad setups look up views in this
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_finder_new)
        initViews()
        initBannerAds1()
        initBannerAds2()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Packs the four stored coordinates, origin then destination, into RouteCoordinates under the
     * "ONLYROUTE" key and hands the intent for OfflineDirectionsActivity to the interstitial
     * helper with the "click" tag.
     */
    private fun findRouteForThesePlaces() {
        // A side whose lookup failed has no coordinates for its text; its toast has been shown.
        if (!isOriginExecuted || !isDestinationExecuted) return
        val coordinates = RouteCoordinates(originLat, originLng, destLat, destLng)
        val intent = Intent(this, OfflineDirectionsActivity::class.java)
        intent.putExtra("ONLYROUTE", coordinates)

        InterstitialAdHelper.mediationBeforeClickWithSwipeWithoutTimer(
            this, AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline, intent, "click"
        )

    }

    /**
     * Only the search and done actions on the two fields hide the keyboard and start that field's
     * lookup. The method returns true on every call, so the action counts as handled.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        when (textView?.id) {
            R.id.originEditText -> if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(originTv?.windowToken, 0)
                getOriginDetails()
            }
            R.id.destEditText -> if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(destTv?.windowToken, 0)
                    getDestinationDetails()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return true
    }

    /**
     * Geocodes the origin text through LocationHelper and uses the result at once. An exception is
     * printed and treated like a null result: a toast is shown, and the coordinates and flag are
     * left as they were.
     */
    private fun getOriginDetails() {
        var latLng: LatLng? = null
        try {
            latLng = LocationHelper.getLocationFromAddress(this, originTv?.getText().toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (latLng != null) {
            originLat = latLng.latitude
            originLng = latLng.longitude
            // Setting the same text again triggers the watcher and clears the flag, so the flag is
            // set to true only after this call.
            originTv?.setText(originTv?.getText().toString())
            isOriginExecuted = true
        } else
            Toast.makeText(this, "Cannot find place!", Toast.LENGTH_SHORT).show()

    }

    /**
     * Mirrors getOriginDetails for the destination field, writing destLat, destLng and
     * isDestinationExecuted.
     */
    private fun getDestinationDetails() {
        var latLng: LatLng? = null
        try {
            latLng = LocationHelper.getLocationFromAddress(this, destTv?.getText().toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (latLng != null) {
            destLat = latLng.latitude
            destLng = latLng.longitude
            // The order is the same as in getOriginDetails: setText clears the flag through the
            // watcher before the flag is set to true.
            destTv?.setText(destTv?.getText().toString())
            isDestinationExecuted = true
        } else
            Toast.makeText(this, "Cannot find place!", Toast.LENGTH_SHORT).show()

    }
}
