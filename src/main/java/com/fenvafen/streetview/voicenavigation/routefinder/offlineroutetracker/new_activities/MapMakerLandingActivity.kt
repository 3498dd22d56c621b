/*
 * Screen that keeps a list of user-made places in step with the database through MapMakerDao.
 * onCreate must run initViews before anything touches mapMakerDao or recyclerView, because both
 * are lateinit. The add-marker button only reveals the entry form, and the save button inserts the
 * typed place, hides the form and rebuilds the list. Each row's delete does the same rebuild, so
 * showPlaces is the one path that refreshes the list. Banner ads load after the views.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.MainActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.models.MapMakerModel
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room.MapMakerDao
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room.OfflineMapDatabase
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper

/**
 * Map Maker: lists the places saved through MapMakerDao, adds one at the user's fix with a typed
 * title and description, and deletes one from its row.
 */
class MapMakerLandingActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set once in initViews and then shared by saving, listing and each row's delete.
     */
    private lateinit var mapMakerDao: MapMakerDao
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_maker_landing)
        initViews()
        initBannerAds()
    }

    private fun initViews() {
        mapMakerDao = OfflineMapDatabase.getInstance(this).mapMakerDao
        findViewById<ImageView>(R.id.ivAddMarker).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSaveBtn).setOnClickListener(this)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        showPlaces()
    }

    private fun showPlaces() {
        // Builds a new adapter over a fresh mapMakerDao.all on every call, so an insert or delete
        // shows only after this runs; the old adapter and its rows are dropped.
        recyclerView.adapter = PlacesAdapter(mapMakerDao.all)
    }

    /**
     * Stores the typed place at AppConstants' fix. An empty title is refused with a toast.
     */
    private fun savePlace() {
        val etTitle = findViewById<EditText>(R.id.etLayout1)
        val etDescription = findViewById<EditText>(R.id.etLayout2)
        // Trimmed, so a title made only of spaces counts as empty and is refused.
        val title = etTitle.text.toString().trim()
        if (title.isEmpty()) {
            Toast.makeText(this, "Please enter a title", Toast.LENGTH_SHORT).show()
            return
        }
        val place = MapMakerModel()
        // The place takes whatever userLat and userLng hold at the moment of saving.
        place.itemLatitude = AppConstants.userLat
        place.itemLongitude = AppConstants.userLng
        // Looked up from the same coordinates before the insert, so the row stores the address as
        // text.
        place.itemAddress = LocationHelper.getAddressFromLocation(this, AppConstants.userLat, AppConstants.userLng)
        place.itemTitle = title
        // May be empty; only the title is required.
        place.itemDescription = etDescription.text.toString().trim()
        // Runs before the fields are cleared and the form is hidden, so if the insert throws, the
        // typed text stays on screen.
        mapMakerDao.insertSingle(place)
        etTitle.setText("")
        etDescription.setText("")
        // Hides the form that ivAddMarker revealed; the next tap on ivAddMarker shows it again,
        // now empty.
        findViewById<LinearLayout>(R.id.etLayout).visibility = View.GONE
        showPlaces()
    }

    private fun initBannerAds() {
        // Both banner views are built every time, but loading them is skipped when
        // isNotAdPurchased() returns false.
        val purchaseChecker = AdPurchaseChecker(this)
        val linearLayout = findViewById<LinearLayout>(R.id.adContainer)
        val admobAdSetup = com.google.android.gms.ads.AdView(this)
        admobAdSetup.setAdSize(com.google.android.gms.ads.AdSize.BANNER)
        admobAdSetup.setAdUnitId(AdManager.banner_admob_inApp)
        val fbAdSetup = com.facebook.ads.AdView(
            this, getString(R.string.mapMakerLanding_banner_id),
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )
        if (purchaseChecker.isNotAdPurchased()) {
            AdManager.loadBannerForMainMediation(linearLayout, admobAdSetup, fbAdSetup)
        }
    }

    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        // The MainActivity intent is handed to the interstitial helper rather than started here.
        InterstitialAdHelper.mediationOnBackPressedWithSwipe(this, AdManager.admobInterstitialAdOffline, AdManager.fbInterstitialAdOffline, intent)
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (v?.id) {
            R.id.ivAddMarker -> findViewById<LinearLayout>(R.id.etLayout).visibility = View.VISIBLE
            R.id.ivSaveBtn -> savePlace()
        }
    }

    /**
     * Inner class, so rows can call mapMakerDao and showPlaces on the activity; the list it is
     * given stays fixed for the adapter's life.
     */
    private inner class PlacesAdapter(private val places: List<MapMakerModel>) :
        RecyclerView.Adapter<PlacesAdapter.PlaceHolder>() {

        inner class PlaceHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvPlaceTitle: TextView = view.findViewById(R.id.tvPlaceTitle)
            val tvPlaceDesc: TextView = view.findViewById(R.id.tvPlaceDesc)
            val tvAddress: TextView = view.findViewById(R.id.tvAddress)
            val ivDelete: ImageView = view.findViewById(R.id.ivDelete)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlaceHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_map_maker, parent, false)
        )

        override fun getItemCount() = places.size

        override fun onBindViewHolder(holder: PlaceHolder, position: Int) {
            val place = places[position]
            holder.tvPlaceTitle.text = place.itemTitle
            holder.tvPlaceDesc.text = place.itemDescription
            holder.tvAddress.text = place.itemAddress
            // The listener captures this row's place, and a recycled holder gets a new listener on
            // every bind.
            holder.ivDelete.setOnClickListener {
                // Deletes the captured place, then showPlaces reads the database again, so the
                // removed row vanishes with the old adapter.
                mapMakerDao.deleteSingle(place)
                showPlaces()
            }
        }
    }
}
