/*
 * Lets the user search for nearby places by typing or speaking a query, then hands the query to
 * any installed app that handles a geo URI, picked through a system chooser. On creation it builds
 * two grids: a category grid from NearbyCategories, sized by NearbySpanSizeLookup, and a
 * recent-search grid filled from the Room DAO. The search button, microphone and clear icon all go
 * through onClick. Speech results come back in onActivityResult under request code 2 and then
 * follow the same path as a typed query. Back navigation goes through the interstitial helper,
 * carrying an intent for MainActivity.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import app.nearby.ViewIds
import app.adapter.NearbyPlacesAdapter2
import app.adapter.RecentPlacesAdapter
import app.model.PlaceSummary
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room.NearbyDao
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room.OfflineMapDatabase
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.NearbyCategories
import java.util.Locale

class NearbyPlacesActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var editText: EditText
    private lateinit var recyclerView1: RecyclerView
    private lateinit var recyclerView2: RecyclerView
    private var listMain: ArrayList<PlaceSummary> = ArrayList()
    private var listRecent: ArrayList<PlaceSummary> = ArrayList()
    private var adsLayout1: View? = null
    private var adsLayout2: View? = null
    private lateinit var nearbyDao: NearbyDao

    private var frameLayout: FrameLayout? = null
    private var nativeAdContainer: LinearLayout? = null
    private val layoutAdmobNative: LinearLayout? = null

    /**
     * Starts the platform speech recognizer in free-form mode with the device's default locale.
     * Request code 2 must match the branch in onActivityResult that reads the recognized text. If
     * no activity can handle the intent, the exception is caught and a toast is shown.
     */
    private fun executeSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Tell your destination")
        try {
            startActivityForResult(intent, 2)
        } catch (e: Exception) {
            Toast.makeText(this, "Speech not recognized", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses 0,0 coordinates with the query as the q parameter, so the map app searches around its
     * own current location. For example, "coffee shop" becomes geo:0,0?q=coffee%20shop. Failures
     * are only logged.
     */
    fun goToNearByPlace(query: String) {
        try {
            val gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(query))
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            val chooser = Intent.createChooser(mapIntent, "Select to Open")
            startActivity(chooser)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must run after setContentView, since every view here is looked up by id. It also sets
     * nearbyDao, which the recent-search read below depends on.
     */
    private fun initViews() {
        val db = OfflineMapDatabase.getInstance(this)
        nearbyDao = db!!.nearbyDao


        editText = findViewById<EditText>(R.id.editText)
        val mikeBtn = findViewById<ImageView>(R.id.mikeBtn)
        mikeBtn.setOnClickListener(this)
        val searchBtn = findViewById<Button>(R.id.searchBtn)
        searchBtn.setOnClickListener(this)
        val clearBtn = findViewById<ImageView>(R.id.clearBtn)
        clearBtn.setOnClickListener(this)

        recyclerView1 = findViewById(R.id.rvRecent)
        recyclerView2 = findViewById(R.id.rvNearBy)
        val recentTv = findViewById<TextView>(ViewIds.recentTv)
        recentTv.visibility = View.GONE
        recyclerView1.visibility = View.GONE
        recyclerView1.layoutManager = GridLayoutManager(this, 2)
        recyclerView1.isNestedScrollingEnabled = false
        recyclerView2.isNestedScrollingEnabled = false

        val layoutManager = GridLayoutManager(this, 2)
        listMain = NearbyCategories.getNearbyList()
        val nearbyAdapter = NearbyPlacesAdapter2(this, listMain)
        // The custom span lookup is installed only when the category list has entries; otherwise
        // every item keeps the default single span.
        if (listMain.size > 0) {
            try {
                layoutManager.spanSizeLookup = NearbySpanSizeLookup(nearbyAdapter, layoutManager)
            } catch (e: Exception) {
            }
        }
        recyclerView2.layoutManager = layoutManager
        recyclerView2.adapter = nearbyAdapter


        //for showing recently search history

        listRecent = nearbyDao.all as ArrayList<PlaceSummary>
        // The recent grid and its header start hidden and become visible only when the DAO returns
        // at least one saved place.
        if (listRecent.size > 0) {
            val recentAdapter = RecentPlacesAdapter(this, listRecent)
            recyclerView1.adapter = recentAdapter
            recyclerView1.visibility = View.VISIBLE
            val recentTv2 = findViewById<TextView>(ViewIds.recentTv)
            recentTv2.visibility = View.VISIBLE
        }
    }


    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {
                if (resultCode == RESULT_OK) {
                    // Takes the first entry of the recognizer's result list, which is its top
                    // candidate, and searches for it without putting it in the edit text.
                    val text = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!![0]
                    goToNearByPlace(text)
                }
            }
        }
    }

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
                val place = editText.text.toString()
                // Only an exactly empty string is rejected, so whitespace-only input is still sent
                // to the map search.
                if (place == "")
                    Toast.makeText(this, "Please enter Place name", Toast.LENGTH_LONG).show()
                else {
                    goToNearByPlace(place)
                }
            }
            R.id.mikeBtn -> executeSpeechInput()
            R.id.clearBtn -> {
                editText.setText("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nearby_places)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Clears the query each time the screen returns to the foreground, including after coming back
     * from the map app.
     */
    override fun onResume() {
        super.onResume()
        editText.setText("")
    }
}
