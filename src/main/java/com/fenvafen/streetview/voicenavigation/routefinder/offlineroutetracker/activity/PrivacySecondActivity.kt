/*
 * Acts as a first-run gate: it shows the privacy policy from a string-resource URL and, on
 * acceptance, clears the "FirstRun" flag, stores a chosen key under "mapbox_key_using_new",
 * advances AdManager's counter and opens MainActivity. onCreate reads "FirstRun" from the
 * "Preference" file and forwards straight to MainActivity when it is already false.
 * ProgressWebViewClient shows a progress bar while the page loads.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.nearby.ViewIds
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager

import kotlin.random.Random

class PrivacySecondActivity : AppCompatActivity(), View.OnClickListener {
    private var doneBtn: TextView? = null
    private var isFirstTime: Boolean = false
    private var sharedPreferences: SharedPreferences? = null
    private var webView: WebView? = null
    /**
     * Filled by fillList at the end of onCreate; getKey draws from it when the counter is neither
     * 1.0 nor 2.0.
     */
    private val listOfKeys: ArrayList<String> = ArrayList<String>()

    private fun fillList() {
        this.listOfKeys.add(AdManager.mapbox_access_token)
        this.listOfKeys.add(AdManager.map_box_id_GPS_2)
    }

    /**
     * A counter of 1.0 picks the first key and 2.0 the second; any other value, for example 3.0,
     * picks one of the two at random with equal odds. The list must be filled first, because
     * Random.nextInt(0) throws on an empty list.
     */
    private fun getKey(): String {
        val currentCounter = AdManager.current_counter
        return when {
            currentCounter == 1.0 -> AdManager.mapbox_access_token
            currentCounter == 2.0 -> AdManager.map_box_id_GPS_2
            else -> listOfKeys[Random.nextInt(listOfKeys.size)]
        }
    }

    /**
     * finishAffinity also closes the activities below this one in the task, so back leaves the
     * app's flow entirely.
     */
    override fun onBackPressed() {
        finish()
        finishAffinity()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.doneBtn) {
            // Clearing FirstRun makes the next launch skip straight to MainActivity. getKey runs
            // before updateCounter, so the stored key follows the counter value from before this
            // tap.
            sharedPreferences!!.edit().putBoolean("FirstRun", false).apply()
            sharedPreferences!!.edit().putString("mapbox_key_using_new", getKey()).apply()

            AdManager.updateCounter(this)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_second)
        webView = findViewById<WebView>(R.id.webView)
        try {
            webView!!.settings.javaScriptEnabled = true
        } catch (ignored: Exception) {
        }
        try {
            webView!!.webViewClient = ProgressWebViewClient()
            webView!!.loadUrl(getString(R.string.privacy_policy))
        } catch (ignored: Exception) {
        }
        doneBtn = findViewById<TextView>(R.id.doneBtn)
        doneBtn!!.setOnClickListener(this)
        sharedPreferences = getSharedPreferences("Preference", MODE_PRIVATE)
        val firstRun = sharedPreferences!!.getBoolean("FirstRun", true)
        isFirstTime = firstRun
        // On later runs the rest of onCreate, including fillList, still runs even though the
        // activity is finishing.
        if (!firstRun) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        fillList()
    }

    inner class ProgressWebViewClient : WebViewClient() {
        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            // The bar is looked up through ViewIds on every page start and finish, so each load or
            // redirect shows it and hides it again.
            val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)
            progressBar.visibility = View.GONE
        }

        override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, url, bitmap)
            val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)
            progressBar.visibility = View.VISIBLE
        }
    }
}
