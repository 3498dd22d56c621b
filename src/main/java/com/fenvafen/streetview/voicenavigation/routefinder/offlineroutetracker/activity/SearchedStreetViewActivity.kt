/*
 * Shows a Street View panorama for a place name passed in the intent. initViews shows the progress
 * bar, geocodes the name into viewLatitude and viewLongitude, and asks the layout's
 * StreetViewPanoramaFragment for its panorama. onStreetViewPanoramaReady then installs the change
 * listener, moves the panorama to those coordinates and hides the bar. If the panorama reports a
 * location without a panorama id, a toast is shown and the activity finishes. The lifecycle
 * overrides forward each event to the fragment before calling super.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper

class SearchedStreetViewActivity : AppCompatActivity(), OnStreetViewPanoramaReadyCallback {

    private var streetViewPanorama: StreetViewPanorama? = null
    private var streetFragment: StreetViewPanoramaFragment? = null

    /**
     * Stay 0.0 when the lookup returns null or throws, and the panorama is then requested at 0.0,
     * 0.0.
     */
    private var viewLatitude: Double = 0.toDouble()
    private var viewLongitude: Double = 0.toDouble()

    private var placeName: String = "Name"

    /**
     * Kept as a field so that the listener installed in onStreetViewPanoramaReady can delegate to
     * it.
     */
    private var streetViewPanoramaChangeListener: StreetViewPanorama.OnStreetViewPanoramaChangeListener = object : StreetViewPanorama.OnStreetViewPanoramaChangeListener {
        override fun onStreetViewPanoramaChange(streetViewPanoramaLocation: StreetViewPanoramaLocation?) {
            // A change with no panorama id is treated as no panorama here, so a toast is shown and
            // the screen closes.
            if (streetViewPanoramaLocation?.panoId == null) {
                Toast.makeText(
                    this@SearchedStreetViewActivity,
                    "Street view is not available for this location",
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        }
    }

    /**
     * Hides the progress bar only while it is shown; it is called once the panorama is ready.
     */
    private fun dismissBar() {
        val bar = findViewById<ProgressBar>(R.id.progressBar)
        if (bar.isShown)
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    private fun initViews() {
        val bar = findViewById<ProgressBar>(R.id.progressBar)
        bar.visibility = View.VISIBLE
        // The intent must carry this extra; !! throws NullPointerException when it is absent.
        placeName = intent.getStringExtra("SEARCHED_STREET_VIEW_KEY")!!

        // Any exception from the lookup is swallowed, and the coordinates keep their earlier
        // values.
        try {
            val latLng = LocationHelper.getLocationFromAddress(this, placeName)
            if (latLng != null) {
                viewLatitude = latLng.latitude
                viewLongitude = latLng.longitude
            }
        } catch (e: Exception) {
        }

        // Uses the platform fragment manager. as? yields null when the id is missing or holds
        // another type, and then no panorama is requested and the bar stays visible.
        streetFragment = fragmentManager.findFragmentById(R.id.streetViewFragment) as? StreetViewPanoramaFragment

        streetFragment?.getStreetViewPanoramaAsync(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_searched_street_view)
        initViews()
    }

    override fun onLowMemory() {
        streetFragment?.onLowMemory()
        super.onLowMemory()
    }

    override fun onPause() {
        streetFragment?.onPause()
        super.onPause()
    }

    override fun onResume() {
        streetFragment?.onResume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        streetFragment?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        streetFragment?.onStop()
        super.onStop()
    }

    override fun onStreetViewPanoramaReady(streetViewPanorama: StreetViewPanorama) {
        this.streetViewPanorama = streetViewPanorama
        this.streetViewPanorama!!.setOnStreetViewPanoramaChangeListener(object : StreetViewPanorama.OnStreetViewPanoramaChangeListener {
            override fun onStreetViewPanoramaChange(streetViewPanoramaLocation: StreetViewPanoramaLocation?) {
                streetViewPanoramaChangeListener.onStreetViewPanoramaChange(streetViewPanoramaLocation)
            }
        })
        // The 10000 argument is the search radius in meters, so a panorama up to 10 km from the
        // point can be chosen.
        this.streetViewPanorama?.setPosition(LatLng(viewLatitude, viewLongitude), 10000)
        dismissBar()
    }
}
