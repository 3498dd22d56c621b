/*
 * Lets the user name a destination by typing or by speech, turns the text into coordinates with
 * LocationHelper, and opens TripPlannerDestinationLandingActivity with a PlaceLocation under
 * "Model". Typed text reaches getSearchedPlaceDetails from the keyboard action or the search
 * button. Spoken text returns through onActivityResult under request code 3 and goes through the
 * same geocode, reverse-geocode and launch steps inline. The selected fields are overwritten on
 * each search.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import app.model.PlaceLocation
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper
import java.util.Locale

class TripPlannerDestinationSelectionActivity : AppCompatActivity(),
    TextView.OnEditorActionListener, View.OnClickListener {

    private lateinit var mikeBtn: ImageView
    /**
     * Nullable, but it is set in initViews during onCreate, before any listener can fire.
     */
    private var destTv: EditText? = null
    private var selectedLat: Double = 0.0
    private var selectedLng: Double = 0.0
    private var selectedName: String = "Place Name"

    /**
     * Geocoding exceptions are printed and handled like no match, so both end in the same toast.
     */
    private fun getSearchedPlaceDetails() {
        var latlng: LatLng? = null
        try {
            latlng = LocationHelper.getLocationFromAddress(this, destTv?.text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (latlng != null) {
            selectedLat = latlng.latitude
            selectedLng = latlng.longitude
            destTv?.setText(destTv?.text.toString())
            // A result with a latitude or longitude of exactly 0.0 shows no toast and starts
            // nothing.
            if (selectedLat != 0.0 && selectedLng != 0.0) {
                // The name shown on the next screen comes from reverse geocoding, not from the
                // text the user typed.
                selectedName = LocationHelper.getAddressFromLocation(
                    this,
                    selectedLat,
                    selectedLng
                )
                val place = PlaceLocation(
                    selectedLat,
                    selectedLng,
                    selectedName
                )
                val intent =
                    Intent(this, TripPlannerDestinationLandingActivity::class.java)
                intent.putExtra("Model", place)
                startActivity(intent)
            }
        } else {
            Toast.makeText(this, "Cannot find place!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks the system recognizer for free-form speech in the device's default language tag, for
     * example "en-US".
     */
    private fun executeSpeechInput() {
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            Locale.getDefault().toLanguageTag()
        )
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_PROMPT,
            "Speak your location !"
        )
        try {
            // Request code 3 is handled in onActivityResult
            startActivityForResult(speechIntent, 3)
        } catch (activityException: Exception) {
            // When no app handles the speech action, startActivityForResult throws
            // ActivityNotFoundException, and it is caught here.
            Toast.makeText(this, "Speech not recognized", Toast.LENGTH_SHORT).show()
        }
    }


    private fun initViews() {
        mikeBtn = findViewById(R.id.mikeBtn)
        destTv = findViewById(R.id.destEditText)
        // The listener reacts only to destEditText's id; this activity also handles clicks on both
        // buttons.
        destTv?.setOnEditorActionListener(this)
        findViewById<View>(R.id.searchBtn).setOnClickListener(this)
        mikeBtn.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_planner_destination_selection)
        initViews()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (v?.id) {
            R.id.destEditText -> {
                // Both Done and Search start the lookup, and the soft keyboard is hidden first.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(destTv?.windowToken, 0)
                    getSearchedPlaceDetails()
                }
            }
        }
        // Returns true for every action, including ones it ignores, so the editor's default
        // handling is always skipped.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            3 -> {

                // A cancelled or failed recognition gives a result that is not OK and is ignored
                // without a message.
                if (resultCode == RESULT_OK) {
                    try {
                        // Only the first recognition result is used. A missing extra or an empty
                        // list throws, and the catch below tells the user.
                        val result =
                            data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!![0]
                        // If geocoding finds no match, this returns quietly with no toast, unlike
                        // the typed path.
                        val latlng = LocationHelper.getLocationFromAddress(this, result) ?: return
                        selectedLat = latlng.latitude
                        selectedLng = latlng.longitude
                        // Same rule as the typed path: a zero coordinate means nothing is
                        // launched.
                        if (selectedLat != 0.0 && selectedLng != 0.0) {
                            selectedName = LocationHelper.getAddressFromLocation(
                                this,
                                selectedLat,
                                selectedLng
                            )

                            val place = PlaceLocation(
                                selectedLat,
                                selectedLng,
                                selectedName
                            )
                            val intent = Intent(
                                this,
                                TripPlannerDestinationLandingActivity::class.java
                            )
                            intent.putExtra("Model", place)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        // This also catches exceptions from geocoding and reverse geocoding, not
                        // only a missing or empty result list.
                        Toast.makeText(this, "Cannot find place!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.searchBtn -> {
                // Only a fully empty field is rejected; text made only of spaces still goes to
                // geocoding.
                if (destTv!!.text.toString() == "")
                    Toast.makeText(
                        this,
                        "Please enter any place name",
                        Toast.LENGTH_SHORT
                    ).show()
                else
                    getSearchedPlaceDetails()
            }
            R.id.mikeBtn -> {

                executeSpeechInput()
            }
        }
    }
}
