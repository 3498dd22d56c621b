/*
 * Displays the panorama image whose path arrives as the OFFLINEPANAROMA extra, inside a FontHelper
 * viewer attached to the panoramaImageViewer layout. onCreate builds and configures the viewer and
 * loads the banner. It then installs an ImagePanorama that starts at the viewer's current camera
 * angles. Later lifecycle and touch events are forwarded to plManager, and back navigation is
 * handed to InterstitialAdHelper.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import app.nearby.ViewIds
import panorama.view.FontHelper
import panorama.view.ImagePanorama
import panorama.view.Panorama
import panorama.view.PanoramaImage
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class MyPanaromaViewActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. The lifecycle overrides wrap their calls in try and swallow failures,
     * but onTouchEvent does not.
     */
    private var plManager: FontHelper? = null
    var myPanaromaImageReceived: String?=null
    /**
     * These defaults are replaced in onCreate by the viewer camera's values before the new
     * panorama is built.
     */
    var yaw: Float = 0F
    var pitch: Float =5F
    var zoomFactor: Float = 0.8F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_panaroma_view)

        val panaromaView = FontHelper(
            this
        )
        plManager = panaromaView
        val panoramaImageViewer: RelativeLayout = findViewById(ViewIds.panoramaImageViewer)
        panaromaView.setContentView(panoramaImageViewer)

        panaromaView.onCreate()
        // Drag, inertia and zoom are enabled, while accelerometer control and reset are off, so
        // the view moves only by touch.
        panaromaView.setScrollingEnabled(true)
        panaromaView.setInertiaEnabled(true)
        panaromaView.setAccelerometerEnabled(false)
        panaromaView.setResetEnabled(false)
        panaromaView.setZoomEnabled(true)

        myPanaromaImageReceived = intent.getStringExtra("OFFLINEPANAROMA")

        initBannerAds()

        // The new ImagePanorama's camera is pointed at the current panorama's pitch, yaw and zoom,
        // so installing the image keeps the view direction. Any exception here is swallowed, and
        // the viewer keeps whatever panorama it already had.
        try {
            val panorama: Panorama = panaromaView.panorama
            val panaromaCamera=panorama.camera
            pitch=panaromaCamera.pitch
            yaw=panaromaCamera.yaw
            zoomFactor=panaromaCamera.zoomFactor
            val panoramaConfig = ImagePanorama()

            panoramaConfig.camera.lookAtAndZoom(pitch,yaw,zoomFactor,true)

            panoramaConfig.setImage(PanoramaImage(myPanaromaImageReceived))

            panaromaView.setPanorama(panoramaConfig)
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        InterstitialAdHelper.mediationBackPressSimple(this, AdManager.admobInterstitialAdOffline, AdManager.fbInterstitialAdOffline)
    }


    /**
     * Opens an HTTP connection and decodes the response body into a Bitmap. It returns null on an
     * IOException, and also when BitmapFactory cannot decode the stream.
     */
    private fun getBitmapFromURL(imageUrl: String): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url
                .openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
    private fun initBannerAds() {
        val my_remote_config = AdPurchaseChecker(this)
        var adContainer: LinearLayout = findViewById(R.id.adContainer)

        val admobAdView = AdView(this)
        admobAdView.adSize = AdSize.BANNER
        admobAdView.adUnitId = AdManager.banner_admob_inApp



        val fbAdView = com.facebook.ads.AdView(
            this,
            getString(R.string.myPanaromaView_banner_id),
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )

        if (my_remote_config.isNotAdPurchased()) {
            AdManager.loadBannerForMainMediation(adContainer, admobAdView, fbAdView)
        }

    }

    override fun onDestroy() {
        try {
            plManager!!.onDestroy()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        try {
            plManager!!.onPause()
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        try {
            plManager!!.onResume()
        } catch (e: Exception) {
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch goes to plManager, and its return value tells Android whether the event was
        // consumed.
        return plManager!!.onTouchEvent(event)
    }


}
