/*
 * Shows the bundled privacy policy page from the app's assets in a WebView with JavaScript
 * enabled, and closes on the back key or on the nextBtn button.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R

class PrivacyFirstActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var doneBtn: Button
    private var webView: WebView? = null

    override fun onBackPressed() {
        finish()
    }

    /**
     * Only the nextBtn view is handled; any other view sent to this listener is ignored.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.nextBtn) {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_first)
        webView = findViewById<WebView>(R.id.webView)
        // Errors while setting up or loading the page are swallowed, so the button is still wired
        // if the WebView fails.
        try {
            webView!!.settings.javaScriptEnabled = true
        } catch (ignored: Exception) {
        }
        try {
            webView!!.loadUrl("file:///android_asset/privacy_policy.html")
        } catch (ignored: Exception) {
        }
        doneBtn = findViewById<Button>(R.id.nextBtn)
        doneBtn.setOnClickListener(this)
    }
}
