/*
 * Shows the current weather for one place: first for the coordinates and address held in
 * AppConstants, then for any location the user types. initViews builds the loading dialog and
 * starts the first fetch. The search button and the editor action both go through executeCommand,
 * which geocodes the text into originLat and originLng before calling getWeatherFromApi. That
 * method reads those fields, enqueues one Retrofit call and keeps it in weatherCall so onDestroy
 * can cancel it, and its callback fills the views and closes the dialog. dialogLoading must be
 * built before any fetch, and the coordinates must be set before each one.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.nearby.ViewIds
import app.callback.WeatherService
import app.weather.model.WeatherResponse
import com.bumptech.glide.Glide
import com.kaopiz.kprogresshud.KProgressHUD
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.MainActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.LocationHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.WeatherClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar

class WeatherNewActivity : AppCompatActivity(), TextView.OnEditorActionListener {
    private var TAG = "WeatherActivity"
    /**
     * Stays 0.0 only until initViews copies the stored user coordinates. executeCommand then
     * overwrites it with each geocoded result.
     */
    private var originLat: Double = 0.0
    private var originLng: Double = 0.0
    /**
     * Becomes the user's raw search text, not a formatted address, and is shown as the header on
     * success.
     */
    private var placeAddress: String = "Address"
    private lateinit var dialogLoading: KProgressHUD
    /**
     * Holds only the latest enqueued call, so onDestroy cancels that one alone.
     */
    private var weatherCall: Call<WeatherResponse?>? = null

    /**
     * Blank input stops here with a toast. When LocationHelper returns null, nothing changes and
     * no message is shown, so the previous place stays on screen. Only a geocoded result updates
     * all three place fields and, when there is connectivity, starts a new fetch.
     */
    private fun executeCommand() {
        val cmd = findViewById<EditText>(ViewIds.destEditText).text.toString().trim()
        if (cmd.isEmpty()) {
            Toast.makeText(this, "Please enter any location", Toast.LENGTH_LONG).show()
            return
        }
        val latLng = LocationHelper.getLocationFromAddress(this, cmd)
        latLng?.let {
            originLat = it.latitude
            originLng = it.longitude
            placeAddress = cmd
            if (AppUtils.isConnectivityAvailable(this)) {
                getWeatherFromApi()
            } else {
                Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_new)
        initViews()
    }

    /**
     * Cancelling first means onFailure sees isCanceled and returns without a toast. dialogLoading
     * is always built here, because onCreate runs initViews.
     */
    override fun onDestroy() {
        weatherCall?.cancel()
        dialogLoading.dismiss()
        super.onDestroy()
    }

    /**
     * super is not called. Leaving this screen is handed to InterstitialAdHelper together with an
     * intent for MainActivity.
     */
    override fun onBackPressed() {
        val mIntent = Intent(this@WeatherNewActivity, MainActivity::class.java)
        InterstitialAdHelper.mediationOnBackPressedWithSwipe(
            this, AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline, mIntent
        )
    }

    /**
     * The show() call is wrapped so that any exception from the dialog cannot stop the request.
     */
    private fun getWeatherFromApi() {
        try {
            dialogLoading.show()
        } catch (e: Exception) {

        }
        val destinationService = WeatherClient.getInstance(this)!!.create(
            WeatherService::class.java
        )
        val call =
            destinationService.getCurrentWeather(
                originLat.toString(),
                originLng.toString(),
                getString(R.string.weather_key)
            )
        call.enqueue(object :
            Callback<WeatherResponse?> {
            @SuppressLint("LogNotTimber")
            override fun onResponse(
                call: Call<WeatherResponse?>,
                response: Response<WeatherResponse?>
            ) {
                when (response.isSuccessful) {
                    true -> {
                        // A successful response with a null body updates nothing but still reaches
                        // the dismiss below.
                        val body = response.body()
                        if (body != null) {
                            Log.d(TAG, "Success")
                            findViewById<TextView>(ViewIds.tvHeader).text = placeAddress
                            // City and country come from reverse geocoding the stored coordinates,
                            // so they can differ from the text the user typed.
                            findViewById<TextView>(ViewIds.tvPlaceName).text =
                                LocationHelper.getCityFromLocation(
                                    this@WeatherNewActivity,
                                    originLat,
                                    originLng
                                )
                            findViewById<TextView>(ViewIds.tvPlaceCountry).text =
                                LocationHelper.getCountryFromLocation(
                                    this@WeatherNewActivity,
                                    originLat,
                                    originLng
                                )
                            // Converts kelvin to Celsius: 300.0 gives 26.85, shown as "26.85° C".
                            // String.format uses the default locale, so the decimal separator may
                            // be a comma.
                            val temp = body.main.temp - 273.15

                            findViewById<TextView>(ViewIds.tvPlaceWeather).text =
                                String.format("%.2f", temp) + "\u00B0 C"
                            // Uses the device's current day in yyyy-MM-dd form, not a time taken
                            // from the response.
                            val currentTime =
                                SimpleDateFormat("yyyy-MM-dd").format(
                                    Calendar.getInstance().time
                                )
                            findViewById<TextView>(ViewIds.tvTodayDate).text = currentTime
                            // A system property can replace the base. The first weather entry's
                            // icon code and ".png" are appended to it, so an empty weather list
                            // would throw here.
                            val imageUrl =
                                System.getProperty("weather.icon.url", "https://openweathermap.org/img/w/") + body.weather[0].icon + ".png"
                            Glide.with(this@WeatherNewActivity).load(imageUrl)
                                .into(findViewById<ImageView>(ViewIds.ivWeather))
                            findViewById<TextView>(ViewIds.tvPlaceDesc).text =
                                body.weather[0].description
                            findViewById<TextView>(ViewIds.tvHumidity).text =
                                body.main.humidity.toString() + " %"
                            // Speed is shown as received, in the default units' metres per second.
                            findViewById<TextView>(ViewIds.tvWind).text =
                                body.wind.speed.toString() + " m/s"
                        }
                    }
                    false -> {
                        Log.d(TAG, "Unsucess : " + response.message())
                        Toast.makeText(
                            this@WeatherNewActivity, "Cannot get weather!", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Runs after both branches, so the dialog closes on success, on an empty body and
                // on an HTTP error.
                try {
                    dialogLoading.dismiss()
                } catch (e: Exception) {
                }

            }

            override fun onFailure(
                call: Call<WeatherResponse?>,
                t: Throwable
            ) {
                // A cancelled call, such as one cancelled by onDestroy, ends here without a toast
                // and without touching the dialog.
                if (call.isCanceled) return
                Log.d(TAG, "Failed : " + t.localizedMessage)
                Toast.makeText(
                    this@WeatherNewActivity, "Cannot get weather!", Toast.LENGTH_SHORT
                ).show()
                try {
                    dialogLoading.dismiss()
                } catch (e: Exception) {
                }

            }
        })
        weatherCall = call
    }

    /*
   *
   *
   * Screen initialization
   *
   *  */
    private fun initViews() {
        originLat = AppConstants.userLat
        originLng = AppConstants.userLng
        placeAddress = AppConstants.userAddress
        // The HUD is cancellable, so the user can close it while the request keeps running.
        val progressBar = KProgressHUD.create(this)
        progressBar
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Getting weather")
            .setMaxProgress(100)
            .setCancellable(true)
            .setAutoDismiss(false)
            .setAnimationSpeed(1)
            .setDimAmount(0.5f)
        // Assigned before the fetch below, because getWeatherFromApi shows this lateinit dialog.
        dialogLoading = progressBar
        if (AppUtils.isConnectivityAvailable(this)) {
            getWeatherFromApi()
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show()
        }
        findViewById<ImageView>(ViewIds.clearBtn).setOnClickListener {
            findViewById<EditText>(ViewIds.destEditText).setText("")
        }
        findViewById<EditText>(ViewIds.destEditText).setOnEditorActionListener(this)
        findViewById<ImageView>(ViewIds.searchBtn).setOnClickListener { executeCommand() }
    }



    /**
     * Every editor action runs a search, whatever actionId holds. Returning false leaves the event
     * unconsumed, so the default handling still follows.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        executeCommand()
        return false
    }
}
